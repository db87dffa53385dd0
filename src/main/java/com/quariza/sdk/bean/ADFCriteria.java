/*
 * Value object for one criteria row (a specific string with a length and a position, plus the id
 * of the rule that owns it) that can be passed through an Android Parcel. writeToParcel and the
 * Parcel constructor are a pair that must list the same fields in the same order: criteriaId,
 * specificString, stringLength, stringPostion, ruleID.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADFCriteria implements Parcelable {
    /**
     * String constants named as a table and its columns; nothing in this class reads them.
     */
    public static final String TABLE_FORMAT_CRITERIA = "adf_criteria";
    public static final String ID = "_id";
    public static final String SPECIFIC_STRING = "specific_string";
    public static final String STRING_LENGTH = "string_length";
    public static final String STRING_POSTION = "string_position";
    public static final String RULE_ID = "rule_id";

    /**
     * Package-private and starts at -1, so it stays -1 until setRuleID runs or a parcel supplies a
     * value.
     */
    int ruleID = -1;

    private int criteriaId;

    private String specificString;

    private int stringLength;

    private int stringPostion;

    public ADFCriteria() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value, so swapping the last two int reads would put ruleID into
     * stringPostion.
     */
    protected ADFCriteria(Parcel in) {
        criteriaId = in.readInt();
        specificString = in.readString();
        stringLength = in.readInt();
        stringPostion = in.readInt();
        ruleID = in.readInt();
    }

    public static final Creator<ADFCriteria> CREATOR = new Creator<ADFCriteria>() {
        @Override
        public ADFCriteria createFromParcel(Parcel in) {
            return new ADFCriteria(in);
        }

        @Override
        public ADFCriteria[] newArray(int size) {
            return new ADFCriteria[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null specificString is written as a null string and comes back as null.
        dest.writeInt(criteriaId);
        dest.writeString(specificString);
        dest.writeInt(stringLength);
        dest.writeInt(stringPostion);
        dest.writeInt(ruleID);
    }

    public int getRuleID() {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    public int getCriteriaId() {
        return criteriaId;
    }

    public void setCriteriaId(int criteriaId) {
        this.criteriaId = criteriaId;
    }

    public String getSpecificString() {
        return specificString;
    }

    public void setSpecificString(String specificString) {
        this.specificString = specificString;
    }

    public int getStringPostion() {
        return stringPostion;
    }

    public void setStringPostion(int stringPostion) {
        this.stringPostion = stringPostion;
    }

    public int getStringLength() {
        return stringLength;
    }

    public void setStringLength(int stringLength) {
        this.stringLength = stringLength;
    }

    @Override
    public String toString() {
        return "ADFCriteria{" +
                "ruleID='" + ruleID + '\'' +
                ", specificString='" + specificString + '\'' +
                ", stringLength='" + stringLength + '\'' +
                ", stringPostion=" + stringPostion +
                ", criteriaId='" + criteriaId + '\'' +
                '}';
    }
}
