/*
 * Holds a rule's symbology settings (an integer all value, a row id, the owning rule id and a map
 * from name to integer value) and carries them across a Parcel. The Parcel constructor reads
 * symAll, symId, ruleID and then the map, which matches the order used by writeToParcel.
 */
package com.quariza.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ADFCriteriaSymbology implements Parcelable {
    public static final String TABLE_CRITERIA_SYMBOLOGY = "adf_symbology";
    public static final String ID = "_id";
    public static final String RULE_ID = "rule_id";
    public static final String ALL = "all_value";

    private int symId;
    private int symAll;
    /**
     * Created eagerly so that the Parcel constructor can fill it in place with readMap.
     */
    private HashMap<String, Integer> symMap = new HashMap<>();

    int ruleID = -1;


    public ADFCriteriaSymbology() {
    }

    protected ADFCriteriaSymbology(Parcel in) {
        symAll = in.readInt();
        symId = in.readInt();
        ruleID = in.readInt();
        // Entries are added to the map made by the field initializer, so the map is non-null after
        // unparcelling even when no entries were written.
        in.readMap(symMap, null);
    }

    public static final Creator<ADFCriteriaSymbology> CREATOR = new Creator<ADFCriteriaSymbology>() {
        @Override
        public ADFCriteriaSymbology createFromParcel(Parcel in) {
            return new ADFCriteriaSymbology(in);
        }

        @Override
        public ADFCriteriaSymbology[] newArray(int size) {
            return new ADFCriteriaSymbology[size];
        }
    };

    public int getRuleID() {
        return ruleID;
    }

    public void setRuleID(int ruleID) {
        this.ruleID = ruleID;
    }

    public void setSymId(int symId) {
        this.symId = symId;
    }

    public int getSymAll() {
        return symAll;
    }

    public void setSymAll(int symAll) {
        this.symAll = symAll;
    }

    public HashMap<String, Integer> getSymMap() {
        return symMap;
    }

    public void setSymMap(HashMap<String, Integer> symMap) {
        this.symMap = symMap;
    }

    @Override
    public String toString() {
        // Returns an empty string only when symMap is null. Otherwise it gives symAll and then
        // each entry in HashMap iteration order, each followed by ", ". For example, symAll 1 and
        // {A=2} give "symAll='1', A='2', ". symId and ruleID are left out.
        String string = "";
        if (symMap != null) {
            string = "symAll='" + symAll + "', ";
            for (Map.Entry<String, Integer> entry : symMap.entrySet()) {
                string += entry.getKey()+"='"+entry.getValue()+"', " ;
            }
        }
        return string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(symAll);
        dest.writeInt(symId);
        dest.writeInt(ruleID);
        dest.writeMap(symMap);
    }
}
