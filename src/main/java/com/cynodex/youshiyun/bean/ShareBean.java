/*
 * Wraps the share request in a data object, so the JSON it mirrors has one "data" key holding
 * title, link, description and image; getData returns null until set.
 */
package com.cynodex.youshiyun.bean;

/**
 * What a web page asks to share, as sent to the page bridge.
 */
public class ShareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and filled without a ShareBean; its four fields
     * are plain strings with no checks.
     */
    public static class DataBean {
        private String sharetitle;
        private String sharelink;
        private String sharedesc;
        private String shareimg;

        public String getSharetitle() {
            return sharetitle;
        }

        public void setSharetitle(String sharetitle) {
            this.sharetitle = sharetitle;
        }

        public String getSharelink() {
            return sharelink;
        }

        public void setSharelink(String sharelink) {
            this.sharelink = sharelink;
        }

        public String getSharedesc() {
            return sharedesc;
        }

        public void setSharedesc(String sharedesc) {
            this.sharedesc = sharedesc;
        }

        public String getShareimg() {
            return shareimg;
        }

        public void setShareimg(String shareimg) {
            this.shareimg = shareimg;
        }
    }
}
