/*
 * Plain data holder for an update-check reply, with a status code and message at the top and the
 * version details nested in DataBean. It has no logic, and every field is reached only through its
 * getter and setter.
 */
package com.talbelix.student.update.model;

/**
 * Reply to homePage/versionUpdate: the newest version of the app, its download path, what changed
 * (desc, its lines separated by a written "\n") and whether the update is forced (froceUpdate 1).
 */
public class UpdateBean {

    /**
     * The status code's meaning is set by the server, and nothing here checks it.
     */
    private int flg;
    private String msg;
    /**
     * Stays null until it is set, so a caller must check it before reading the version details.
     */
    private DataBean data;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text, so any comparison with the installed version is up to the caller.
         */
        private String version;
        private String downloadUrl;
        private String desc;
        /**
         * An int, not a boolean, and it is 0 when never set.
         */
        private int froceUpdate;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getFroceUpdate() {
            return froceUpdate;
        }

        public void setFroceUpdate(int froceUpdate) {
            this.froceUpdate = froceUpdate;
        }
    }
}
