/*
 * Describes one action of a rule: its row id, an integer name and an integer sort value, two
 * integer and two string parameters, and the owning rule id. All of these can be moved through a
 * Parcel. The OPERATETYPE_ constants list action codes for skipping, moving, removing or replacing
 * characters, and for sending data, pauses or key events. Parcel order is intValue1, intValue2,
 * operateId, operateName, operateSort, strValue1, strValue2, ruleID, and the constructor and
 * writeToParcel must keep it identical.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADFOperateType implements Parcelable {
    /**
     * Table and column name strings; this class never reads them.
     */
    public static final String TABLE_OPERATE_TYPE = "adf_action";
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String SORT = "sort";
    public static final String INT_VALUE1 = "int_value1";
    public static final String INT_VALUE2 = "int_value2";
    public static final String STRING_VALUE1 = "string_value1";
    public static final String STRING_VALUE2 = "string_value2";
    public static final String RULE_ID = "rule_id";

    /**
     * Codes run from 1 through 15 with no gaps. This class only defines them and does not check
     * that a stored value is one of them.
     */
    public static final int OPERATETYPE_SKIP_TO_START = 1;
    public static final int OPERATETYPE_SKIP_AHEAD = 2;
    public static final int OPERATETYPE_SKIP_BACK = 3;
    public static final int OPERATETYPE_MOVE_TO = 4;
    public static final int OPERATETYPE_MOVE_PAST = 5;
    public static final int OPERATETYPE_OPERATE_REMOVE_SPACE = 6;
    public static final int OPERATETYPE_OPERATE_REPLACE = 7;
    public static final int OPERATETYPE_OPERATE_REMOVE_CHARACTER = 8;
    public static final int OPERATETYPE_SEND_NEXT = 9;
    public static final int OPERATETYPE_SEND_REMAINS = 10;
    public static final int OPERATETYPE_SEND_STRING = 11;
    public static final int OPERATETYPE_SEND_UP_TO = 12;
    public static final int OPERATETYPE_SEND_CHAR = 13;
    public static final int OPERATETYPE_SEND_KEYEVENT = 14;
    public static final int OPERATETYPE_SEND_PAUSE = 15;

    /**
     * Defaults to -1 until setRuleID runs or a parcel supplies a value.
     */
    int ruleID = -1;

    private int operateId;
    /**
     * Stored as an int and exposed through getOperateTypeName and setOperateTypeName rather than
     * accessors named after the field.
     */
    private int operateName;
    private int operateSort;
    private String strValue1;
    private String strValue2;
    private int intValue1; // int_value1
    private int intValue2; // int_value2

    public ADFOperateType() {
    }

    /**
     * The read order follows writeToParcel, not the order the fields are declared in, which is why
     * intValue1 comes first. Changing one side alone misaligns every field after the change.
     */
    protected ADFOperateType(Parcel in) {
        intValue1 = in.readInt();
        intValue2 = in.readInt();
        operateId = in.readInt();
        operateName = in.readInt();
        operateSort = in.readInt();
        strValue1 = in.readString();
        strValue2 = in.readString();
        ruleID = in.readInt();
    }

    public static final Creator<ADFOperateType> CREATOR = new Creator<ADFOperateType>() {
        @Override
        public ADFOperateType createFromParcel(Parcel in) {
            return new ADFOperateType(in);
        }

        @Override
        public ADFOperateType[] newArray(int size) {
            return new ADFOperateType[size];
        }
    };

    public int getRuleID() {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    public int getOperateId() {
        return operateId;
    }

    public void setOperateId(int operateId) {
        this.operateId = operateId;
    }

    public int getOperateTypeName() {
        return operateName;
    }

    public void setOperateTypeName(int operateName) {
        this.operateName = operateName;
    }

    public int getOperateTypeSort() {
        return operateSort;
    }

    public void setOperateTypeSort(int operateSort) {
        this.operateSort = operateSort;
    }

    public int getIntValue1() {
        return intValue1;
    }

    public void setIntValue1(int intValue1) {
        this.intValue1 = intValue1;
    }

    public int getIntValue2() {
        return intValue2;
    }

    public void setIntValue2(int intValue2) {
        this.intValue2 = intValue2;
    }

    public String getStringValue1() {
        return strValue1;
    }

    public void setStringValue1(String strValue1) {
        this.strValue1 = strValue1;
    }

    public String getStringValue2() {
        return strValue2;
    }

    public void setStringValue2(String strValue2) {
        this.strValue2 = strValue2;
    }

    @Override
    public String toString() {
        return "OperateType{" +
                "ruleID=" + ruleID + "" +
                "intValue1=" + intValue1 +
                ", intValue2=" + intValue2 +
                ", operateId=" + operateId +
                ", operateName=" + operateName +
                ", operateSort=" + operateSort +
                ", strValue1='" + strValue1 + '\'' +
                ", strValue2='" + strValue2 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string parameters go through writeString, so a null parameter comes back as null.
        dest.writeInt(intValue1);
        dest.writeInt(intValue2);
        dest.writeInt(operateId);
        dest.writeInt(operateName);
        dest.writeInt(operateSort);
        dest.writeString(strValue1);
        dest.writeString(strValue2);
        dest.writeInt(ruleID);
    }
}
