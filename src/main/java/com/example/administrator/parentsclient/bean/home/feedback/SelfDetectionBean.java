/*
 * Holds one knowledge code for a self-study record and passes it through an Android Parcel:
 * writeToParcel writes the single string, and CREATOR rebuilds the object by handing the Parcel to
 * the private constructor, which reads that string back.
 */
package com.example.administrator.parentsclient.bean.home.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 自主学习记录知识点
 */

public class SelfDetectionBean implements Parcelable {
    private String knowledgeCode;

    /**
     * Reads fields in the same order writeToParcel writes them, so any new field must be added at
     * the same position in both methods.
     */
    private SelfDetectionBean(Parcel in) {
        knowledgeCode = in.readString();
    }

    public SelfDetectionBean() {
    }

    /**
     * The Parcelable contract needs this field; newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<SelfDetectionBean> CREATOR = new Creator<SelfDetectionBean>() {
        @Override
        public SelfDetectionBean createFromParcel(Parcel in) {
            return new SelfDetectionBean(in);
        }

        @Override
        public SelfDetectionBean[] newArray(int size) {
            return new SelfDetectionBean[size];
        }
    };

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(knowledgeCode);
    }
}
