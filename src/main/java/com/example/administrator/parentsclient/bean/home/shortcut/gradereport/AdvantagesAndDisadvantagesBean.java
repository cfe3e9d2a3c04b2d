/*
 * Carries the response for a student's strong and weak subjects, wrapped in data. One list holds,
 * for each subject, the student's and the class's average score for a radar chart. Two more lists
 * hold only the subject names in the advantage and disadvantage groups. There are no setters, and
 * getters return null for any list that was never assigned.
 */
package com.example.administrator.parentsclient.bean.home.shortcut.gradereport;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 优劣势学科（雷达图）返回结果
 */
public class AdvantagesAndDisadvantagesBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListOfRadarsBean> listOfRadars;
        private List<ListOfAdvantagesBean> listOfAdvantages;
        private List<ListOfDisadvantagesBean> listOfDisadvantages;

        public List<ListOfRadarsBean> getListOfRadars() {
            return listOfRadars;
        }

        public List<ListOfAdvantagesBean> getListOfAdvantages() {
            return listOfAdvantages;
        }

        public List<ListOfDisadvantagesBean> getListOfDisadvantages() {
            return listOfDisadvantages;
        }

        /**
         * One radar axis: both averages in an item belong to the same subject, so the two chart
         * series stay aligned by item.
         */
        public static class ListOfRadarsBean {

            private String subjectName;
            private double studentAverageSore;
            private double classAverageScore;

            public String getSubjectName() {
                return subjectName;
            }

            public double getStudentAverageSore() {
                return studentAverageSore;
            }

            public double getClassAverageScore() {
                return classAverageScore;
            }
        }

        /**
         * ListOfAdvantagesBean and ListOfDisadvantagesBean have the same shape but are distinct
         * types, so a list of one cannot be passed where the other is expected.
         */
        public static class ListOfAdvantagesBean {

            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }

        public static class ListOfDisadvantagesBean {

            private String subjectName;

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
