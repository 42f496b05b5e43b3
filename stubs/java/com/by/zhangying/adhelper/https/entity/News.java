// Stand-in for the news reply entity of an outside ad SDK (no registry serves it); it mirrors the
// JSON of the stub news server in stubs/server/stubserver/RemoteCodeServer.java.
package com.by.zhangying.adhelper.https.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A news list reply: {"code":0,"msg":"ok","result":{"type":"top","data":[...]}}.
 */
public class News {
    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String type;
        private List<Data> data = new ArrayList<>();

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        /**
         * One news item: title, author, the article's url and its thumbnail's url.
         */
        public static class Data {
            private String title;
            private String author_name;
            private String url;
            private String thumbnail_pic_s;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public void setThumbnail_pic_s(String thumbnail_pic_s) {
                this.thumbnail_pic_s = thumbnail_pic_s;
            }
        }
    }
}
