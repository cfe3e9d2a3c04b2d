/*
 * Holds the teacher's appraisal items for a report detail as a list of DataBean entries under
 * data. The class extends BaseBean, and the doc comment on data shows the fields of one entry.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

public class ReportDetailTeacherMarkBean extends BaseBean{
    /**
     * appraisePicId : 8
     * commentPictureDescribe : 预留功能
     * picUrl : /common/system/image/8/21523518580832.jpg
     * teacherComment : 预留功能
     * appraiseType : 1
     */
    private List<DataBean> data;

    /**
     * Returns null until data is set; a list with no entries and an absent list are different
     * cases for callers.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One appraisal item. appraisePicId is a String even though the sample is the number 8, and
     * picUrl in the sample is a path starting with a slash, not a full address.
     */
    public static class DataBean {
        private String appraisePicId;
        private String commentPictureDescribe;
        private String picUrl;
        private String teacherComment;
        /**
         * An int code; the sample value is 1, and nothing here maps codes to meanings.
         */
        private int appraiseType;

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public int getAppraiseType() {
            return appraiseType;
        }

        public void setAppraiseType(int appraiseType) {
            this.appraiseType = appraiseType;
        }

        public String getAppraisePicId() {
            return appraisePicId;
        }

        public void setAppraisePicId(String appraisePicId) {
            this.appraisePicId = appraisePicId;
        }

        public String getCommentPictureDescribe() {
            return commentPictureDescribe;
        }

        public void setCommentPictureDescribe(String commentPictureDescribe) {
            this.commentPictureDescribe = commentPictureDescribe;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
