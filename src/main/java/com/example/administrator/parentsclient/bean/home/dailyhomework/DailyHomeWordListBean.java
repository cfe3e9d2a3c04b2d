/*
 * Response for recent homework: the inherited meta plus a list of homework entries. Each entry has
 * a subject id and name, a homework id and title, a type code, send and end times, and a
 * submission state code. No meaning for the type or state values is recorded here.
 */
package com.example.administrator.parentsclient.bean.home.dailyhomework;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 每日作业（最近作业）列表 返回结果
 */
public class DailyHomeWordListBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int here, so a missing subject reads as 0 and cannot be told apart from a real id 0.
         */
        private int subjectId;
        private String subjectName;
        private String homeworkId;
        private String homeworkTitle;
        private int homeworkType;
        /**
         * Both times are primitive longs, so a missing value reads as 0, not null.
         */
        private long sendTime;
        private long endTime;
        private int commitState;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public int getHomeworkType() {
            return homeworkType;
        }

        public long getSendTime() {
            return sendTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getCommitState() {
            return commitState;
        }
    }
}
