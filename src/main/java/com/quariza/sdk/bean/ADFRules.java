/*
 * Value object for one rule: its id, the profile it belongs to, a name, a sort value and an
 * integer value, all movable through a Parcel. The Parcel constructor and writeToParcel both use
 * the order id, profile_id, ruleName, ruleSort, ruleValue.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADFRules implements Parcelable {
    /**
     * Rebuilds each rule through the protected Parcel constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<ADFRules> CREATOR = new Parcelable.Creator<ADFRules>() {
        //复写下面的两个方法.
        //复写createFromParcel()
        public ADFRules createFromParcel(Parcel source) {
            return new ADFRules(source);
        }

        //复写newArray()
        public ADFRules[] newArray(int size) {
            return new ADFRules[size];
        }
    };
    private int id;
    private int profile_id;    //规则属于配置ID
    private String ruleName; //规则名称
    private int ruleSort;
    private int ruleValue;

    /**
     * Must read in the same order that writeToParcel writes, so a new field has to be added at the
     * same position on both sides.
     */
    protected ADFRules(Parcel in) {
        id = in.readInt();
        profile_id = in.readInt();
        ruleName = in.readString();
        ruleSort = in.readInt();
        ruleValue = in.readInt();
    }

    public ADFRules() {
    }

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        this.id = _id;
    }

    public int getProfileId() {
        return profile_id;
    }

    public void setProfileId(int profile_id) {
        this.profile_id = profile_id;
    }

    public int getRuleSort() {
        return ruleSort;
    }

    public void setRuleSort(int sort) {
        this.ruleSort = sort;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getRuleValue() {
        return ruleValue;
    }

    public void setRuleValue(int ruleValue) {
        this.ruleValue = ruleValue;
    }

    @Override
    public String toString() {
        // The numeric fields id, profile_id and ruleValue are quoted in the output, while ruleSort
        // is not.
        return "ADFRules{" +
                "id='" + id + '\'' +
                ", profile_id='" + profile_id + '\'' +
                ", ruleName='" + ruleName + '\'' +
                ", ruleSort=" + ruleSort +
                ", ruleValue='" + ruleValue + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(profile_id);
        dest.writeString(ruleName);
        dest.writeInt(ruleSort);
        dest.writeInt(ruleValue);
    }
}
