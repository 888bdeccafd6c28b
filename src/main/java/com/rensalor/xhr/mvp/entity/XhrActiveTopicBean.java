/*
 * Parcelable topic-tag record holding a write flag, an id, the topic text and a participant count.
 * writeToParcel and the Parcel constructor must write and read the four fields in the same order
 * and types (byte, int, String, int) because a Parcel carries no field names, and CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.rensalor.xhr.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XhrActiveTopicBean implements Parcelable {
    /**
     * Stays false under every constructor except the two-argument one, which sets it directly, and
     * the Parcel one, which reads it.
     */
    private boolean write = false;//是否输入
    private int id;//话题标签id
    private String topic;//话题
    private int usePeopleCount;//参与人数

    public XhrActiveTopicBean() {
    }

    public XhrActiveTopicBean(boolean write, String topic) {
        this.write = write;
        this.topic = topic;
    }

    public XhrActiveTopicBean(int id, String topic, int usePeopleCount) {
        this.id = id;
        this.topic = topic;
        this.usePeopleCount = usePeopleCount;
    }

    protected XhrActiveTopicBean(Parcel in) {
        // The boolean travels as a byte: any nonzero byte reads back as true, matching the 1 or 0
        // written in writeToParcel.
        write = in.readByte() != 0;
        id = in.readInt();
        topic = in.readString();
        usePeopleCount = in.readInt();
    }

    public static final Creator<XhrActiveTopicBean> CREATOR = new Creator<XhrActiveTopicBean>() {
        @Override
        public XhrActiveTopicBean createFromParcel(Parcel in) {
            return new XhrActiveTopicBean(in);
        }

        @Override
        public XhrActiveTopicBean[] newArray(int size) {
            return new XhrActiveTopicBean[size];
        }
    };

    public boolean isWrite() {
        return write;
    }

    public void setWrite(boolean write) {
        this.write = write;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getUsePeopleCount() {
        return usePeopleCount;
    }

    public void setUsePeopleCount(int usePeopleCount) {
        this.usePeopleCount = usePeopleCount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (write ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(topic);
        dest.writeInt(usePeopleCount);
    }
}
