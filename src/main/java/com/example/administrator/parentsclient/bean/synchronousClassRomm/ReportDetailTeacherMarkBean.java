/*
 * Models the teacher's marks for a report as a response extending BaseBean with a list of entries,
 * each holding a comment, an appraisal type, a picture id, a picture description and a picture
 * address. All fields are plain values with accessors and no logic.
 */
package com.example.administrator.parentsclient.bean.synchronousClassRomm;

import java.util.List;

public class ReportDetailTeacherMarkBean extends BaseBean {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * teacherComment : 80
         * appraiseType : 1
         * appraisePicId : 858891851463008
         * commentPictureDescribe :
         * picUrl :
         */

        private String teacherComment;
        /**
         * A raw int; nothing here checks its range.
         */
        private int appraiseType;
        /**
         * Kept as a String, so a long digit id like the sample's is carried as text with no
         * numeric parsing or overflow.
         */
        private String appraisePicId;
        private String commentPictureDescribe;
        private String picUrl;

        /**
         * A String even though the sample value is numeric, so it is passed along as text.
         */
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
