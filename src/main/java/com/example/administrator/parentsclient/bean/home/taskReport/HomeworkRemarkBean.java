package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * One teacher remark. An appraisePicId of 0 marks a text remark, so picUrl and
 * commentPictureDescribe may be empty.
 */
public class HomeworkRemarkBean {


    /**
     * appraisePicId : 评语图片表id 0为文字评语
     * picUrl : 图片地址
     * commentPictureDescribe : 图片描述
     * teacherComment : 文字评语
     */

    public String appraisePicId;
    public String picUrl;
    public String commentPictureDescribe;
    public String teacherComment;
    public int appraiseType;
}
