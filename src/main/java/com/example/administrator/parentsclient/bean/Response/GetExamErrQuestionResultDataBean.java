/*
 * Wraps one list of TranscriptChartsBean items. The setter stores the given list reference, so
 * later changes to that list show through the getter.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetExamErrQuestionResultDataBean {


    private List<TranscriptChartsBean> transcriptCharts;

    public List<TranscriptChartsBean> getTranscriptCharts() {
        return transcriptCharts;
    }

    public void setTranscriptCharts(List<TranscriptChartsBean> transcriptCharts) {
        this.transcriptCharts = transcriptCharts;
    }


}
