/*
 * Declares the Binder contract through which clients read and change a scan service's settings:
 * scan and output modes, prefix, suffix and replacement text, multi- and repeat-decode options,
 * symbology properties, profiles with their associated packages, and rules, criteria and operate
 * types. Stub checks the interface token of each numbered transaction, reads the arguments in a
 * fixed order, calls the matching abstract method and writes the result. Proxy does the mirror
 * image on the client, so read and write orders must stay paired. asInterface returns the local
 * Stub in-process and a Proxy otherwise. Default answers zero, false or null, and setDefaultImpl
 * installs the fallback that proxies use when transact returns false.
 */
package com.quariza.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.quariza.sdk.bean.ADFCriteria;
import com.quariza.sdk.bean.ADFCriteriaSymbology;
import com.quariza.sdk.bean.ADFOperateType;
import com.quariza.sdk.bean.ADFRules;

import java.util.List;
import java.util.Map;

/**
 * Contract shared by the service-side Stub, the client-side Proxy and the no-op Default. Every
 * method declares RemoteException because a Proxy call crosses a Binder and can fail in transit.
 * The order of declarations here has no effect on the wire, because each method is bound to its
 * TRANSACTION_ constant in Stub, and those constants follow a different order.
 */
public interface IScanManager extends IInterface {


    /**
     * Takes and returns nothing. The proxy still waits for the reply, since it uses flags 0, and
     * rethrows any exception recorded in the reply header. The call therefore returns only after
     * the service side has finished handling it.
     */
    void stopDecode() throws RemoteException;

    /**
     * The int travels unchanged from the implementation through reply.writeInt to the proxy's
     * readInt. Neither side checks or maps its value.
     */
    int getScanMode() throws RemoteException;

    /**
     * mode is sent as a single int with no range check on either side, so an out-of-range value
     * reaches the implementation as is.
     */
    void setScanMode(int mode) throws RemoteException;

    /**
     * Read the same way as getScanMode but under its own transaction code 4, so the two values
     * never share a request.
     */
    int getScanResultOutputMode() throws RemoteException;

    /**
     * One int argument under code 5. Any validation of mode can only happen inside the
     * implementation.
     */
    void setScanResultOutputMode(int mode) throws RemoteException;

    /**
     * enable is sent as 1 or 0 and rebuilt by the stub as 0 != value, so true goes out as 1 and
     * comes back as true. The int result returns unchanged, and its meaning is set by the
     * implementation.
     */
    int keyScan(boolean enable) throws RemoteException;

    /**
     * Plain int result under code 7. Default answers 0 for it.
     */
    int getDecoderType() throws RemoteException;

    /**
     * The boolean result is carried as the int 1 or 0, and the proxy decodes it so that any
     * non-zero value means true.
     */
    boolean restoreSymbologys() throws RemoteException;

    /**
     * encode is written with writeString, which also carries null, so a null argument arrives at
     * the implementation as null rather than as an empty string.
     */
    void setScanEncode(String encode) throws RemoteException;

    /**
     * May return null: the stub writes whatever string it gets, and Default returns null.
     */
    String getScanEncode() throws RemoteException;

    /**
     * A long result, written with writeLong and read with readLong, so values beyond the int range
     * survive the trip.
     */
    long getContinueScanInterval() throws RemoteException;

    /**
     * timeMs crosses as a long. Nothing in the stub or the proxy rejects negative or zero values.
     */
    void setContinueScanInterval(long timeMs) throws RemoteException;

    /**
     * String result, with null passed through. The matching on/off flag is a separate transaction,
     * getScanPrefixEnable.
     */
    String getScanPrefix() throws RemoteException;

    /**
     * Suffix counterpart of getScanPrefix, with its own code 14 and the same null handling.
     */
    String getScanSuffix() throws RemoteException;

    /**
     * Sends the prefix text as one string under code 15. The enable flag travels separately
     * through setScanPrefixEnable.
     */
    void setScanPrefix(String prefix) throws RemoteException;

    /**
     * Sends one string under code 16. The parcel lets null through.
     */
    void setScanSuffix(String suffix) throws RemoteException;

    /**
     * Boolean returned as 1 or 0 on the wire. The proxy treats any non-zero value as true.
     */
    boolean getScanPrefixEnable() throws RemoteException;

    /**
     * Same encoding as getScanPrefixEnable, under code 18.
     */
    boolean getScanSuffixEnable() throws RemoteException;

    /**
     * enable becomes 1 or 0 in the request and is rebuilt as 0 != value in the stub.
     */
    void setScanPrefixEnable(boolean enable) throws RemoteException;

    /**
     * Suffix twin of setScanPrefixEnable, under code 20.
     */
    void setScanSuffixEnable(boolean enable) throws RemoteException;

    /**
     * src is written before dst, and the stub reads them left to right. Swapping the write order
     * in the proxy would therefore silently swap the pair.
     */
    void setReplaceContent(String src, String dst) throws RemoteException;

    /**
     * Raw Map result. The stub sends it with writeMap and the proxy reads it with readHashMap, so
     * the client receives a HashMap whose keys and values must be types that Parcel.writeValue can
     * encode.
     */
    Map getReplaceContent() throws RemoteException;

    /**
     * timeMs as a long under code 23, with no clamping on either side.
     */
    void setScanTimeout(long timeMs) throws RemoteException;

    /**
     * long result read back with readLong. Default gives 0L.
     */
    long getScanTimeout() throws RemoteException;

    /**
     * Another long setting, under code 25, passed through unchanged.
     */
    void setEmulateOutputIntervalTime(long timeMs) throws RemoteException;

    /**
     * long result under code 26. The stub writes only the no-exception header and this value.
     */
    long getEmulateOutputIntervalTime() throws RemoteException;

    /**
     * enable crosses as 1 or 0 under code 27.
     */
    void setScanEnable(boolean enable) throws RemoteException;

    /**
     * Boolean result under code 28, sent as 1 or 0 on the wire.
     */
    boolean getScanEnable() throws RemoteException;

    /**
     * Flag setter under code 29, with the same int encoding as the other boolean setters.
     */
    void setOutputRecoverable(boolean enable) throws RemoteException;

    /**
     * Flag getter under code 30, decoded with 0 != readInt.
     */
    boolean getOutputRecoverable() throws RemoteException;

    /**
     * The getter is numbered 31 and its setter 32. Only these codes, not the names, pair the two
     * on the wire.
     */
    boolean getScanLedEnable() throws RemoteException;

    /**
     * Flag setter under code 32, which writes a single int after the token.
     */
    void setScanLedEnable(boolean enable) throws RemoteException;

    /**
     * Getter paired by name with setScanSoundSupported, which takes a boolean. Both ends encode
     * the value as 1 or 0.
     */
    boolean isScanSoundSupported() throws RemoteException;

    /**
     * Setter for the value isScanSoundSupported reads, under code 34.
     */
    void setScanSoundSupported(boolean enable) throws RemoteException;

    /**
     * Getter under code 35. Its setter, setScanVibrateSupported, is numbered 37, with
     * setFloatkeyEnable between them.
     */
    boolean isScanVibrateSupported() throws RemoteException;

    /**
     * Setter under code 36. Its getter getFloatkeyEnable is code 40, so the pair is not adjacent
     * in the numbering.
     */
    void setFloatkeyEnable(boolean enable) throws RemoteException;

    /**
     * Code 37, with the same boolean encoding as the other flag setters.
     */
    void setScanVibrateSupported(boolean enable) throws RemoteException;

    /**
     * Code 40, read so that any non-zero value means true.
     */
    boolean getFloatkeyEnable() throws RemoteException;

    /**
     * int result under code 41, with no mapping on either side.
     */
    int getEscapeMode() throws RemoteException;

    /**
     * int argument under code 42, passed through unchanged.
     */
    void setEscapeMode(int mode) throws RemoteException;

    /**
     * Boolean getter under code 43.
     */
    boolean getLaunchBrowserEnable() throws RemoteException;

    /**
     * Boolean setter under code 44.
     */
    void setLaunchBrowserEnable(boolean enable) throws RemoteException;

    /**
     * One boolean under code 74. The stub passes it straight through without consulting
     * getSupportedSymbology or any other list.
     */
    void enableAllSymbologies(boolean enable) throws RemoteException;

    /**
     * The list crosses with writeStringList and comes back through createStringArrayList, which
     * gives the client a fresh ArrayList. A null list comes back as null.
     */
    List<String> getSupportedSymbology() throws RemoteException;

    /**
     * symbology selects whose properties are listed. Neither side checks the string against
     * getSupportedSymbology.
     */
    List<String> getSupportedProperty(String symbology) throws RemoteException;

    /**
     * Three strings written in the order symbology, property, value and read back in that order.
     * Only the implementation decides the boolean result.
     */
    boolean setSymbologyProperty(String symbology, String property, String value) throws RemoteException;

    /**
     * Two strings in, one string out. A null reply string comes back as null.
     */
    String getSymbologyProperty(String symbology, String property) throws RemoteException;

    /**
     * Same wire shape as setSymbologyProperty with an int profileID written ahead of the three
     * strings. The stub reads that int first.
     */
    boolean setProfileSymbologyProperty(int profileID, String symbology, String property, String value) throws RemoteException;

    /**
     * profileID int, then two strings, with a string result.
     */
    String getProfileSymbologyProperty(int profileID, String symbology, String property) throws RemoteException;

    /**
     * int result under code 81.
     */
    int getCodeIDType() throws RemoteException;

    /**
     * int argument under code 82.
     */
    void setCodeIDType(int type) throws RemoteException;

    /**
     * Boolean setter under code 83.
     */
    void setReplaceEnable(boolean enable) throws RemoteException;

    /**
     * Boolean getter under code 84.
     */
    boolean getReplaceEnable() throws RemoteException;

    /**
     * Boolean getter under code 85.
     */
    boolean getScanCopyEnable() throws RemoteException;

    /**
     * Boolean setter under code 86.
     */
    void setScanCopyEnable(boolean enable) throws RemoteException;

    /**
     * srcName is sent before dstName. The int result is returned unchanged, and its meaning is
     * left to the implementation; Default returns 0.
     */
    int cloneProfile(String srcName, String dstName) throws RemoteException;

    /**
     * One name in, int out, under code 88.
     */
    int createProfile(String name) throws RemoteException;

    /**
     * No arguments, string list out. A null list is passed through as null.
     */
    List<String> getProfileNameList() throws RemoteException;

    /**
     * List of package names for one profile, decoded on the client with createStringArrayList.
     */
    List<String> getProfileAssociatedApp(String profileName) throws RemoteException;

    /**
     * profileName is written before packageName, the same order that addAssociatedApp uses.
     */
    void deleteAssociatedApp(String profileName, String packageName) throws RemoteException;

    /**
     * One string argument. The reply carries nothing beyond the exception header.
     */
    void deleteAllAssociatedApp(String profileName) throws RemoteException;

    /**
     * profileName, then packageName, under code 93. The method is void, so its return gives the
     * caller no sign of whether anything changed.
     */
    void addAssociatedApp(String profileName, String packageName) throws RemoteException;

    /**
     * Name in, int out, under code 94.
     */
    int deleteProfile(String name) throws RemoteException;

    /**
     * oldname precedes newname on the wire. Swapping them in either the proxy or the stub would
     * reverse the rename.
     */
    int renameProfile(String oldname, String newname) throws RemoteException;

    /**
     * fname string, then a string list of profile names. The stub rebuilds the list with
     * createStringArrayList before the call.
     */
    int exportPofile(String fname, List<String> profiles) throws RemoteException;

    /**
     * One string in, int result, under code 97.
     */
    int importPofile(String fname) throws RemoteException;

    /**
     * No arguments, int result, under code 98.
     */
    int resetPofile() throws RemoteException;

    /**
     * Name in, int out, under code 99. The int comes straight from the implementation.
     */
    int getProfileIDByName(String pname) throws RemoteException;

    /**
     * int pid, then string rname, with an int result.
     */
    int addRule(int pid, String rname) throws RemoteException;

    /**
     * pid, then a presence flag with the ADFRules body, then newname. A null rule is sent as the
     * flag 0 alone.
     */
    int reanameRule(int pid, ADFRules rule, String newname) throws RemoteException;

    /**
     * Typed list sent with writeTypedList and rebuilt with createTypedArrayList(ADFRules.CREATOR).
     * Across processes the client gets newly built objects. In-process, asInterface skips
     * parceling, so the implementation's own list is returned.
     */
    List<ADFRules> getAllRules(int pid) throws RemoteException;

    /**
     * pid plus a nullable ADFRules sent with a presence flag, with a boolean result.
     */
    boolean deletRule(int pid, ADFRules rule) throws RemoteException;

    /**
     * Three ints in the order pid, src, dst.
     */
    void moveRule(int pid, int src, int dst) throws RemoteException;

    /**
     * pid and a nullable ADFRules, with no result value.
     */
    void updateRule(int pid, ADFRules rule) throws RemoteException;

    /**
     * Nullable result: the reply carries 1 followed by the ADFCriteria body, or just 0 for null.
     */
    ADFCriteria queryCriteria(int pid) throws RemoteException;

    /**
     * rid, then a nullable ADFCriteria, with an int result.
     */
    int updateCriteria(int rid, ADFCriteria rule) throws RemoteException;

    /**
     * String in, nullable ADFCriteriaSymbology out, using the same presence-flag scheme as
     * queryCriteria.
     */
    ADFCriteriaSymbology queryCriteriaSymbology(String sname) throws RemoteException;

    /**
     * sid, then a nullable ADFCriteriaSymbology, with an int result.
     */
    int updateCriteriaSymbology(int sid, ADFCriteriaSymbology sym) throws RemoteException;

    /**
     * Keyed by a string pname, while addOperateType takes an int pid. The result is a typed list
     * rebuilt with ADFOperateType.CREATOR.
     */
    List<ADFOperateType> getAllOperateType(String pname) throws RemoteException;

    /**
     * String pname, then the two ints src and dst, in that order.
     */
    void moveOperateeType(String pname, int src, int dst) throws RemoteException;

    /**
     * Its only argument is a nullable ADFOperateType, so the request holds the token, a presence
     * flag and possibly the body.
     */
    int deleteOperate(ADFOperateType otype) throws RemoteException;

    /**
     * Two ints, pid first and then otype.
     */
    int addOperateType(int pid, int otype) throws RemoteException;

    /**
     * oid, then a nullable ADFOperateType, with an int result.
     */
    int updateOperateType(int oid, ADFOperateType otype) throws RemoteException;

    /**
     * int getter under code 115.
     */
    int getUdiDataType() throws RemoteException;

    /**
     * int setter under code 116.
     */
    void setUdiDataType(int type) throws RemoteException;

    /**
     * symbology, type and value as three strings in that order, with a boolean result.
     */
    boolean setCodeParam(String symbology, String type, String value) throws RemoteException;

    /**
     * Two strings in, one string out.
     */
    String getCodeParam(String symbology, String type) throws RemoteException;

    /**
     * Boolean result under code 119, the highest code in the table.
     */
    boolean isRunning() throws RemoteException;

    /**
     * String result under code 49. It may be null.
     */
    String getScanEngineInfo() throws RemoteException;

    /**
     * int result under code 48. The setter has the lower code, 47.
     */
    int getKeyboardType() throws RemoteException;

    /**
     * int argument under code 47.
     */
    void setKeyboardType(int keyboardtype) throws RemoteException;

    /**
     * int result under code 45.
     */
    int getAppendChar() throws RemoteException;

    /**
     * int argument named allcom, under code 46, passed through unchanged.
     */
    void setAppendChar(int allcom) throws RemoteException;

    /**
     * configtype int in, string out, under code 38.
     */
    String getBroadcastConfig(int configtype) throws RemoteException;

    /**
     * configtype int, then nameList string, under code 39.
     */
    void setBroadcastConfig(int configtype, String nameList) throws RemoteException;

    /**
     * int getter under code 50.
     */
    int getMultiCount() throws RemoteException;

    /**
     * int setter under code 51. Neither side checks the bounds of count.
     */
    void setMultiCount(int count) throws RemoteException;

    /**
     * Boolean getter under code 52.
     */
    boolean getMultiDecodeEnable() throws RemoteException;

    /**
     * Boolean setter under code 53.
     */
    void setMultiDecodeEnable(boolean enable) throws RemoteException;

    /**
     * Boolean getter under code 54.
     */
    boolean getMultiFixedEnable() throws RemoteException;

    /**
     * Boolean setter under code 55.
     */
    void setMultiFixedEnable(boolean enable) throws RemoteException;

    /**
     * String getter under code 56, with null passed through.
     */
    String getMultiSeparator() throws RemoteException;

    /**
     * String setter under code 57. An empty or null separator is not rejected by the stub or the
     * proxy.
     */
    void setMultiSeparator(String separator) throws RemoteException;

    /**
     * Boolean getter under code 58.
     */
    boolean getRepeatDecodeEnable() throws RemoteException;

    /**
     * Boolean setter under code 59.
     */
    void setRepeatDecodeEnable(boolean enable) throws RemoteException;

    /**
     * filename string in, boolean out. The stub and proxy only carry the path, and the
     * implementation does all the work with the file.
     */
    boolean exportScanSetting(String filename) throws RemoteException;

    /**
     * Same encoding as exportScanSetting, under code 61.
     */
    boolean importScanSetting(String filename) throws RemoteException;

    /**
     * Setter keyed by an int type. type is written before data, and the implementation alone
     * decides the boolean result.
     */
    boolean setParameterInt(int type, int data) throws RemoteException;

    /**
     * int type in, int out.
     */
    int getParameterInt(int type) throws RemoteException;

    /**
     * int type, then string data, with a boolean result.
     */
    boolean setParameterString(int type, String data) throws RemoteException;

    /**
     * int type in, string out.
     */
    String getParameterString(int type) throws RemoteException;

    /**
     * profileid, type and data in that order, the last one as a string.
     */
    boolean setProfileParameterString(int profileid, int type, String data) throws RemoteException;

    /**
     * profileid, then type, with a string result.
     */
    String getProfileParameterString(int profileid, int type) throws RemoteException;

    /**
     * Three ints: profileid, type and data.
     */
    boolean setProfileParameterInt(int profileid, int type, int data) throws RemoteException;

    /**
     * profileid, then type, with an int result.
     */
    int getProfileParameterInt(int profileid, int type) throws RemoteException;

    /**
     * long getter under code 70.
     */
    long getRepeatDecodeTimeout() throws RemoteException;

    /**
     * long setter under code 71.
     */
    void setRepeatDecodeTimeout(long timeout) throws RemoteException;

    /**
     * Boolean getter under code 72.
     */
    boolean isHexOutput() throws RemoteException;

    /**
     * Boolean setter under code 73.
     */
    void setHexOutput(boolean enable) throws RemoteException;

    /**
     * Service-side base class. An implementation subclasses it and supplies the abstract methods,
     * and onTransact turns each incoming parcel into one of those calls. Because it extends
     * Binder, the same object can be handed to clients as an IBinder.
     */
    abstract class Stub extends Binder implements IScanManager {
        /**
         * Every proxy call writes this as the interface token, and each numbered case checks it
         * with enforceInterface. It is also the key for attachInterface and queryLocalInterface,
         * and the answer to INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.quariza.sdk.IScanManager";
        /**
         * Transaction codes run from 1 to 119 without gaps, and they are what binds a call to a
         * method. Both the switch below and the proxies use these constants. A caller and the
         * service may be built separately, so a number must never be reassigned to another method.
         */
        static final int TRANSACTION_stopDecode = 1;
        static final int TRANSACTION_getScanMode = 2;
        static final int TRANSACTION_setScanMode = 3;
        static final int TRANSACTION_getScanResultOutputMode = 4;
        static final int TRANSACTION_setScanResultOutputMode = 5;
        static final int TRANSACTION_keyScan = 6;
        static final int TRANSACTION_getDecoderType = 7;
        static final int TRANSACTION_restoreSymbologys = 8;
        static final int TRANSACTION_setScanEncode = 9;
        static final int TRANSACTION_getScanEncode = 10;
        static final int TRANSACTION_getContinueScanInterval = 11;
        static final int TRANSACTION_setContinueScanInterval = 12;
        static final int TRANSACTION_getScanPrefix = 13;
        static final int TRANSACTION_getScanSuffix = 14;
        static final int TRANSACTION_setScanPrefix = 15;
        static final int TRANSACTION_setScanSuffix = 16;
        static final int TRANSACTION_getScanPrefixEnable = 17;
        static final int TRANSACTION_getScanSuffixEnable = 18;
        static final int TRANSACTION_setScanPrefixEnable = 19;
        static final int TRANSACTION_setScanSuffixEnable = 20;
        static final int TRANSACTION_setReplaceContent = 21;
        static final int TRANSACTION_getReplaceContent = 22;
        static final int TRANSACTION_setScanTimeout = 23;
        static final int TRANSACTION_getScanTimeout = 24;
        static final int TRANSACTION_setEmulateOutputIntervalTime = 25;
        static final int TRANSACTION_getEmulateOutputIntervalTime = 26;
        static final int TRANSACTION_setScanEnable = 27;
        static final int TRANSACTION_getScanEnable = 28;
        static final int TRANSACTION_setOutputRecoverable = 29;
        static final int TRANSACTION_getOutputRecoverable = 30;
        static final int TRANSACTION_getScanLedEnable = 31;
        static final int TRANSACTION_setScanLedEnable = 32;
        static final int TRANSACTION_isScanSoundSupported = 33;
        static final int TRANSACTION_setScanSoundSupported = 34;
        static final int TRANSACTION_isScanVibrateSupported = 35;
        static final int TRANSACTION_setFloatkeyEnable = 36;
        static final int TRANSACTION_setScanVibrateSupported = 37;
        /**
         * getBroadcastConfig and setBroadcastConfig sit at 38 and 39 even though the interface
         * declares them much later. Only these constants matter on the wire.
         */
        static final int TRANSACTION_getBroadcastConfig = 38;
        static final int TRANSACTION_setBroadcastConfig = 39;
        static final int TRANSACTION_getFloatkeyEnable = 40;
        static final int TRANSACTION_getEscapeMode = 41;
        static final int TRANSACTION_setEscapeMode = 42;
        static final int TRANSACTION_getLaunchBrowserEnable = 43;
        static final int TRANSACTION_setLaunchBrowserEnable = 44;
        static final int TRANSACTION_getAppendChar = 45;
        static final int TRANSACTION_setAppendChar = 46;
        static final int TRANSACTION_setKeyboardType = 47;
        static final int TRANSACTION_getKeyboardType = 48;
        static final int TRANSACTION_getScanEngineInfo = 49;
        static final int TRANSACTION_getMultiCount = 50;
        static final int TRANSACTION_setMultiCount = 51;
        static final int TRANSACTION_getMultiDecodeEnable = 52;
        static final int TRANSACTION_setMultiDecodeEnable = 53;
        static final int TRANSACTION_getMultiFixedEnable = 54;
        static final int TRANSACTION_setMultiFixedEnable = 55;
        static final int TRANSACTION_getMultiSeparator = 56;
        static final int TRANSACTION_setMultiSeparator = 57;
        static final int TRANSACTION_getRepeatDecodeEnable = 58;
        static final int TRANSACTION_setRepeatDecodeEnable = 59;
        static final int TRANSACTION_exportScanSetting = 60;
        static final int TRANSACTION_importScanSetting = 61;
        static final int TRANSACTION_setParameterInt = 62;
        static final int TRANSACTION_getParameterInt = 63;
        static final int TRANSACTION_setParameterString = 64;
        static final int TRANSACTION_getParameterString = 65;
        static final int TRANSACTION_setProfileParameterString = 66;
        static final int TRANSACTION_getProfileParameterString = 67;
        static final int TRANSACTION_setProfileParameterInt = 68;
        static final int TRANSACTION_getProfileParameterInt = 69;
        static final int TRANSACTION_getRepeatDecodeTimeout = 70;
        static final int TRANSACTION_setRepeatDecodeTimeout = 71;
        static final int TRANSACTION_isHexOutput = 72;
        static final int TRANSACTION_setHexOutput = 73;
        /**
         * The symbology calls are numbered from 74 even though the interface declares them before
         * the parameter calls numbered 62 to 69.
         */
        static final int TRANSACTION_enableAllSymbologies = 74;
        static final int TRANSACTION_getSupportedSymbology = 75;
        static final int TRANSACTION_getSupportedProperty = 76;
        static final int TRANSACTION_setSymbologyProperty = 77;
        static final int TRANSACTION_getSymbologyProperty = 78;
        static final int TRANSACTION_setProfileSymbologyProperty = 79;
        static final int TRANSACTION_getProfileSymbologyProperty = 80;
        static final int TRANSACTION_getCodeIDType = 81;
        static final int TRANSACTION_setCodeIDType = 82;
        static final int TRANSACTION_setReplaceEnable = 83;
        static final int TRANSACTION_getReplaceEnable = 84;
        static final int TRANSACTION_getScanCopyEnable = 85;
        static final int TRANSACTION_setScanCopyEnable = 86;
        static final int TRANSACTION_cloneProfile = 87;
        static final int TRANSACTION_createProfile = 88;
        static final int TRANSACTION_getProfileNameList = 89;
        static final int TRANSACTION_getProfileAssociatedApp = 90;
        static final int TRANSACTION_deleteAssociatedApp = 91;
        static final int TRANSACTION_deleteAllAssociatedApp = 92;
        static final int TRANSACTION_addAssociatedApp = 93;
        static final int TRANSACTION_deleteProfile = 94;
        static final int TRANSACTION_renameProfile = 95;
        static final int TRANSACTION_exportPofile = 96;
        static final int TRANSACTION_importPofile = 97;
        static final int TRANSACTION_resetPofile = 98;
        static final int TRANSACTION_getProfileIDByName = 99;
        static final int TRANSACTION_addRule = 100;
        static final int TRANSACTION_reanameRule = 101;
        static final int TRANSACTION_getAllRules = 102;
        static final int TRANSACTION_deletRule = 103;
        static final int TRANSACTION_moveRule = 104;
        static final int TRANSACTION_updateRule = 105;
        static final int TRANSACTION_queryCriteria = 106;
        static final int TRANSACTION_updateCriteria = 107;
        static final int TRANSACTION_queryCriteriaSymbology = 108;
        static final int TRANSACTION_updateCriteriaSymbology = 109;
        static final int TRANSACTION_getAllOperateType = 110;
        static final int TRANSACTION_moveOperateeType = 111;
        static final int TRANSACTION_deleteOperate = 112;
        static final int TRANSACTION_addOperateType = 113;
        static final int TRANSACTION_updateOperateType = 114;
        static final int TRANSACTION_getUdiDataType = 115;
        static final int TRANSACTION_setUdiDataType = 116;
        static final int TRANSACTION_setCodeParam = 117;
        static final int TRANSACTION_getCodeParam = 118;
        /**
         * Any code above this one, apart from framework codes such as INTERFACE_TRANSACTION, falls
         * to the default branch and super.onTransact.
         */
        static final int TRANSACTION_isRunning = 119;

        /**
         * attachInterface stores this object under DESCRIPTOR, so queryLocalInterface on it
         * returns the Stub itself. That is how asInterface recognises a caller in the same
         * process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is an IScanManager, as with
         * this process's own Stub, is returned directly, so calls run without parceling. Any other
         * binder, such as one from another process, is wrapped in a new Proxy.
         */
        public static IScanManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // The instanceof test stops a local object registered under the same descriptor,
                // but of another type, from being cast. Such an object is wrapped in a Proxy
                // instead.
                return iin != null && iin instanceof IScanManager ? (IScanManager) iin : new IScanManager.Stub.Proxy(obj);
            }
        }

        /**
         * Each numbered case checks the token, reads the arguments in exactly the order the proxy
         * wrote them, and calls the implementation. It then writes the no-exception header
         * followed by any result and returns true. An exception from the implementation leaves the
         * case before writeNoException and propagates out of this method to the Binder framework.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_stopDecode:
                    // enforceInterface reads the token the proxy wrote first and throws
                    // SecurityException when it differs from DESCRIPTOR. A parcel meant for
                    // another interface therefore never reaches stopDecode.
                    data.enforceInterface(DESCRIPTOR);
                    this.stopDecode();
                    // Even void calls write this header, because the proxy's readException always
                    // reads it before anything else.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanMode:
                    data.enforceInterface(DESCRIPTOR);
                    int scanmode = this.getScanMode();
                    reply.writeNoException();
                    // The result follows the header. The proxy reads them in the same order:
                    // readException, then readInt.
                    reply.writeInt(scanmode);
                    return true;
                case TRANSACTION_setScanMode:
                    data.enforceInterface(DESCRIPTOR);
                    // The int is consumed from data inside the argument list, so nothing else may
                    // be read from data before it.
                    this.setScanMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanResultOutputMode:
                    data.enforceInterface(DESCRIPTOR);
                    int resultmode = this.getScanResultOutputMode();
                    reply.writeNoException();
                    reply.writeInt(resultmode);
                    return true;
                case TRANSACTION_setScanResultOutputMode:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanResultOutputMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_keyScan:
                    data.enforceInterface(DESCRIPTOR);
                    // A boolean argument arrives as an int. 0 != value turns 1 into true and 0
                    // into false, and any other non-zero int also counts as true.
                    int _result = this.keyScan(0 != data.readInt());
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case TRANSACTION_getDecoderType:
                    data.enforceInterface(DESCRIPTOR);
                    int type = this.getDecoderType();
                    reply.writeNoException();
                    reply.writeInt(type);
                    return true;
                case TRANSACTION_restoreSymbologys:
                    data.enforceInterface(DESCRIPTOR);
                    boolean restoreResult = this.restoreSymbologys();
                    reply.writeNoException();
                    // Boolean results go back as 1 or 0, because the proxy decodes them with 0 !=
                    // readInt.
                    reply.writeInt(restoreResult ? 1 : 0);
                    return true;
                case TRANSACTION_setScanEncode:
                    data.enforceInterface(DESCRIPTOR);
                    // A null string written by the proxy is read back as null and passed on
                    // unchanged.
                    this.setScanEncode(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanEncode:
                    data.enforceInterface(DESCRIPTOR);
                    String scanEncode = this.getScanEncode();
                    reply.writeNoException();
                    reply.writeString(scanEncode);
                    return true;
                case TRANSACTION_getContinueScanInterval:
                    data.enforceInterface(DESCRIPTOR);
                    long interval = this.getContinueScanInterval();
                    reply.writeNoException();
                    // writeLong pairs with the proxy's readLong. Writing an int here would leave
                    // the proxy reading past the value.
                    reply.writeLong(interval);
                    return true;
                case TRANSACTION_setContinueScanInterval:
                    data.enforceInterface(DESCRIPTOR);
                    this.setContinueScanInterval(data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanPrefix:
                    data.enforceInterface(DESCRIPTOR);
                    String prefix = this.getScanPrefix();
                    reply.writeNoException();
                    reply.writeString(prefix);
                    return true;
                case TRANSACTION_getScanSuffix:
                    data.enforceInterface(DESCRIPTOR);
                    String scanSuffix = this.getScanSuffix();
                    reply.writeNoException();
                    reply.writeString(scanSuffix);
                    return true;
                case TRANSACTION_setScanPrefix:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanPrefix(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setScanSuffix:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanSuffix(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanPrefixEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean prefixEnable = this.getScanPrefixEnable();
                    reply.writeNoException();
                    reply.writeInt(prefixEnable ? 1 : 0);
                    return true;
                case TRANSACTION_getScanSuffixEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean suffixEnable = this.getScanSuffixEnable();
                    reply.writeNoException();
                    reply.writeInt(suffixEnable ? 1 : 0);
                    return true;
                case TRANSACTION_setScanPrefixEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanPrefixEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setScanSuffixEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanSuffixEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setReplaceContent:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readString is src and
                    // the second is dst, matching the proxy's writes. A request carrying "A" then
                    // "B" runs setReplaceContent("A", "B").
                    this.setReplaceContent(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getReplaceContent:
                    data.enforceInterface(DESCRIPTOR);
                    Map replaceContent = this.getReplaceContent();
                    reply.writeNoException();
                    // writeMap sends each entry through writeValue, and the proxy reads the map
                    // back with readHashMap.
                    reply.writeMap(replaceContent);
                    return true;
                case TRANSACTION_setScanTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanTimeout(data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    long timeout = this.getScanTimeout();
                    reply.writeNoException();
                    reply.writeLong(timeout);
                    return true;
                case TRANSACTION_setEmulateOutputIntervalTime:
                    data.enforceInterface(DESCRIPTOR);
                    this.setEmulateOutputIntervalTime(data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getEmulateOutputIntervalTime:
                    data.enforceInterface(DESCRIPTOR);
                    long intervalTime = this.getEmulateOutputIntervalTime();
                    reply.writeNoException();
                    reply.writeLong(intervalTime);
                    return true;
                case TRANSACTION_setScanEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getScanEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean scanEnable = this.getScanEnable();
                    reply.writeNoException();
                    reply.writeInt(scanEnable ? 1 : 0);
                    return true;
                case TRANSACTION_setOutputRecoverable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setOutputRecoverable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getOutputRecoverable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean recover = this.getOutputRecoverable();
                    reply.writeNoException();
                    reply.writeInt(recover ? 1 : 0);
                    return true;
                case TRANSACTION_getScanLedEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean ledEnable = this.getScanLedEnable();
                    reply.writeNoException();
                    reply.writeInt(ledEnable ? 1 : 0);
                    return true;
                case TRANSACTION_setScanLedEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanLedEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isScanSoundSupported:
                    data.enforceInterface(DESCRIPTOR);
                    boolean soundSupported = this.isScanSoundSupported();
                    reply.writeNoException();
                    reply.writeInt(soundSupported ? 1 : 0);
                    return true;
                case TRANSACTION_setScanSoundSupported:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanSoundSupported(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isScanVibrateSupported:
                    data.enforceInterface(DESCRIPTOR);
                    // The variable name does not matter on the wire. The flag is written as 1 or 0
                    // like every boolean result in this switch.
                    boolean suppored = this.isScanVibrateSupported();
                    reply.writeNoException();
                    reply.writeInt(suppored ? 1 : 0);
                    return true;
                case TRANSACTION_setFloatkeyEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setFloatkeyEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setScanVibrateSupported:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanVibrateSupported(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getBroadcastConfig:
                    data.enforceInterface(DESCRIPTOR);
                    // The int argument is read before the call, and the string result is written
                    // after the header.
                    String config = this.getBroadcastConfig(data.readInt());
                    reply.writeNoException();
                    reply.writeString(config);
                    return true;
                case TRANSACTION_setBroadcastConfig:
                    data.enforceInterface(DESCRIPTOR);
                    // The int comes first and then the string, matching the proxy, which writes
                    // scene and then actionList.
                    this.setBroadcastConfig(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getFloatkeyEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean floatkeyEnable = this.getFloatkeyEnable();
                    reply.writeNoException();
                    reply.writeInt(floatkeyEnable ? 1 : 0);
                    return true;
                case TRANSACTION_getEscapeMode:
                    data.enforceInterface(DESCRIPTOR);
                    int mode = this.getEscapeMode();
                    reply.writeNoException();
                    reply.writeInt(mode);
                    return true;
                case TRANSACTION_setEscapeMode:
                    data.enforceInterface(DESCRIPTOR);
                    this.setEscapeMode(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getLaunchBrowserEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = this.getLaunchBrowserEnable();
                    reply.writeNoException();
                    reply.writeInt(enable ? 1 : 0);
                    return true;
                case TRANSACTION_setLaunchBrowserEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setLaunchBrowserEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getAppendChar:
                    data.enforceInterface(DESCRIPTOR);
                    int appendChar = this.getAppendChar();
                    reply.writeNoException();
                    reply.writeInt(appendChar);
                    return true;
                case TRANSACTION_setAppendChar:
                    data.enforceInterface(DESCRIPTOR);
                    this.setAppendChar(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setKeyboardType:
                    data.enforceInterface(DESCRIPTOR);
                    this.setKeyboardType(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getKeyboardType:
                    data.enforceInterface(DESCRIPTOR);
                    int keyboardType = this.getKeyboardType();
                    reply.writeNoException();
                    reply.writeInt(keyboardType);
                    return true;
                case TRANSACTION_getScanEngineInfo:
                    data.enforceInterface(DESCRIPTOR);
                    String engineInfo = this.getScanEngineInfo();
                    reply.writeNoException();
                    reply.writeString(engineInfo);
                    return true;
                case TRANSACTION_getMultiCount:
                    data.enforceInterface(DESCRIPTOR);
                    int count = this.getMultiCount();
                    reply.writeNoException();
                    reply.writeInt(count);
                    return true;
                case TRANSACTION_setMultiCount:
                    data.enforceInterface(DESCRIPTOR);
                    this.setMultiCount(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getMultiDecodeEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean multiEnable = this.getMultiDecodeEnable();
                    reply.writeNoException();
                    reply.writeInt(multiEnable ? 1 : 0);
                    return true;
                case TRANSACTION_setMultiDecodeEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setMultiDecodeEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getMultiFixedEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean multiFixedEnable = this.getMultiFixedEnable();
                    reply.writeNoException();
                    reply.writeInt(multiFixedEnable ? 1 : 0);
                    return true;
                case TRANSACTION_setMultiFixedEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setMultiFixedEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getMultiSeparator:
                    data.enforceInterface(DESCRIPTOR);
                    String separator = this.getMultiSeparator();
                    reply.writeNoException();
                    reply.writeString(separator);
                    return true;
                case TRANSACTION_setMultiSeparator:
                    data.enforceInterface(DESCRIPTOR);
                    this.setMultiSeparator(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getRepeatDecodeEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean repeatDecodeEnable = this.getRepeatDecodeEnable();
                    reply.writeNoException();
                    reply.writeInt(repeatDecodeEnable ? 1 : 0);
                    return true;
                case TRANSACTION_setRepeatDecodeEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setRepeatDecodeEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_exportScanSetting:
                    data.enforceInterface(DESCRIPTOR);
                    // The path string is passed through and the boolean result is sent back as 1
                    // or 0.
                    boolean exportScanSetting = this.exportScanSetting(data.readString());
                    reply.writeNoException();
                    reply.writeInt(exportScanSetting ? 1 : 0);
                    return true;
                case TRANSACTION_importScanSetting:
                    data.enforceInterface(DESCRIPTOR);
                    boolean importScanSetting = this.importScanSetting(data.readString());
                    reply.writeNoException();
                    reply.writeInt(importScanSetting ? 1 : 0);
                    return true;
                case TRANSACTION_setParameterInt:
                    data.enforceInterface(DESCRIPTOR);
                    // The two readInt calls are evaluated left to right: a request with 5 then 9
                    // becomes setParameterInt(5, 9), type first.
                    boolean setParameterInt = this.setParameterInt(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(setParameterInt ? 1 : 0);
                    return true;
                case TRANSACTION_getParameterInt:
                    data.enforceInterface(DESCRIPTOR);
                    int parameterInt = this.getParameterInt(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(parameterInt);
                    return true;
                case TRANSACTION_setParameterString:
                    data.enforceInterface(DESCRIPTOR);
                    // The int type is read before the string data, in the order the proxy writes
                    // them.
                    boolean setParameterString = this.setParameterString(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(setParameterString ? 1 : 0);
                    return true;
                case TRANSACTION_getParameterString:
                    data.enforceInterface(DESCRIPTOR);
                    String parameterString = this.getParameterString(data.readInt());
                    reply.writeNoException();
                    reply.writeString(parameterString);
                    return true;
                case TRANSACTION_setProfileParameterString:
                    data.enforceInterface(DESCRIPTOR);
                    // profileid, type and then the data string, read in that order.
                    boolean setProfileParameterString = this.setProfileParameterString(data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(setProfileParameterString ? 1 : 0);
                    return true;
                case TRANSACTION_getProfileParameterString:
                    data.enforceInterface(DESCRIPTOR);
                    String profileParameterString = this.getProfileParameterString(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeString(profileParameterString);
                    return true;
                case TRANSACTION_setProfileParameterInt:
                    data.enforceInterface(DESCRIPTOR);
                    // Three ints read left to right as profileid, type and data. A request with 2,
                    // 7, 1 calls setProfileParameterInt(2, 7, 1).
                    boolean setProfileParameterInt = this.setProfileParameterInt(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(setProfileParameterInt ? 1 : 0);
                    return true;
                case TRANSACTION_getProfileParameterInt:
                    data.enforceInterface(DESCRIPTOR);
                    // Two ints, profileid then type, and the int result after the header.
                    int profileParameterInt = this.getProfileParameterInt(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(profileParameterInt);
                    return true;
                case TRANSACTION_getRepeatDecodeTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    long repeatDecodeTimeout = this.getRepeatDecodeTimeout();
                    reply.writeNoException();
                    reply.writeLong(repeatDecodeTimeout);
                    return true;
                case TRANSACTION_setRepeatDecodeTimeout:
                    data.enforceInterface(DESCRIPTOR);
                    // readLong consumes the full long the proxy wrote with writeLong.
                    this.setRepeatDecodeTimeout(data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isHexOutput:
                    data.enforceInterface(DESCRIPTOR);
                    boolean hexOutput = this.isHexOutput();
                    reply.writeNoException();
                    reply.writeInt(hexOutput ? 1 : 0);
                    return true;
                case TRANSACTION_setHexOutput:
                    data.enforceInterface(DESCRIPTOR);
                    this.setHexOutput(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_enableAllSymbologies:
                    data.enforceInterface(DESCRIPTOR);
                    this.enableAllSymbologies(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getSupportedSymbology:
                    data.enforceInterface(DESCRIPTOR);
                    List<String> supportSymbology = this.getSupportedSymbology();
                    reply.writeNoException();
                    // writeStringList writes the size and each string, or -1 for a null list, and
                    // createStringArrayList on the client turns -1 back into null.
                    reply.writeStringList(supportSymbology);
                    return true;
                case TRANSACTION_getSupportedProperty:
                    data.enforceInterface(DESCRIPTOR);
                    List<String> supportProperty = this.getSupportedProperty(data.readString());
                    reply.writeNoException();
                    reply.writeStringList(supportProperty);
                    return true;
                case TRANSACTION_setSymbologyProperty:
                    data.enforceInterface(DESCRIPTOR);
                    // Three strings read in the order symbology, property, value.
                    boolean setSymbologyProperty = this.setSymbologyProperty(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(setSymbologyProperty ? 1 : 0);
                    return true;
                case TRANSACTION_getSymbologyProperty:
                    data.enforceInterface(DESCRIPTOR);
                    String symbologyProperty = this.getSymbologyProperty(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(symbologyProperty);
                    return true;
                case TRANSACTION_setProfileSymbologyProperty:
                    data.enforceInterface(DESCRIPTOR);
                    // The int profile id is read first, then the three strings, as the proxy wrote
                    // them.
                    boolean setProfileSymbologyProperty = this.setProfileSymbologyProperty(data.readInt(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(setProfileSymbologyProperty ? 1 : 0);
                    return true;
                case TRANSACTION_getProfileSymbologyProperty:
                    data.enforceInterface(DESCRIPTOR);
                    // profile id first, then symbology and property, with a string result.
                    String profileSymbologyProperty = this.getProfileSymbologyProperty(data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(profileSymbologyProperty);
                    return true;
                case TRANSACTION_getCodeIDType:
                    data.enforceInterface(DESCRIPTOR);
                    int codeIDType = this.getCodeIDType();
                    reply.writeNoException();
                    reply.writeInt(codeIDType);
                    return true;
                case TRANSACTION_setCodeIDType:
                    data.enforceInterface(DESCRIPTOR);
                    this.setCodeIDType(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setReplaceEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setReplaceEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getReplaceEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean replaceEnable = this.getReplaceEnable();
                    reply.writeNoException();
                    reply.writeInt(replaceEnable ? 1 : 0);
                    return true;
                case TRANSACTION_getScanCopyEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean copyEnable = this.getScanCopyEnable();
                    reply.writeNoException();
                    reply.writeInt(copyEnable ? 1 : 0);
                    return true;
                case TRANSACTION_setScanCopyEnable:
                    data.enforceInterface(DESCRIPTOR);
                    this.setScanCopyEnable(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cloneProfile:
                    data.enforceInterface(DESCRIPTOR);
                    // srcName, then dstName. The int result is written as it is.
                    int cloneProfile = this.cloneProfile(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(cloneProfile);
                    return true;
                case TRANSACTION_createProfile:
                    data.enforceInterface(DESCRIPTOR);
                    int createProfile = this.createProfile(data.readString());
                    reply.writeNoException();
                    reply.writeInt(createProfile);
                    return true;
                case TRANSACTION_getProfileNameList:
                    data.enforceInterface(DESCRIPTOR);
                    List<String> profileNameList = this.getProfileNameList();
                    reply.writeNoException();
                    reply.writeStringList(profileNameList);
                    return true;
                case TRANSACTION_getProfileAssociatedApp:
                    data.enforceInterface(DESCRIPTOR);
                    // One string argument, and a string list back through writeStringList.
                    List<String> profileAssociatedApp = this.getProfileAssociatedApp(data.readString());
                    reply.writeNoException();
                    reply.writeStringList(profileAssociatedApp);
                    return true;
                case TRANSACTION_deleteAssociatedApp:
                    data.enforceInterface(DESCRIPTOR);
                    // profileName is the first string read and packageName the second.
                    this.deleteAssociatedApp(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_deleteAllAssociatedApp:
                    data.enforceInterface(DESCRIPTOR);
                    this.deleteAllAssociatedApp(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addAssociatedApp:
                    data.enforceInterface(DESCRIPTOR);
                    this.addAssociatedApp(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_deleteProfile:
                    data.enforceInterface(DESCRIPTOR);
                    int deleteProfile = this.deleteProfile(data.readString());
                    reply.writeNoException();
                    reply.writeInt(deleteProfile);
                    return true;
                case TRANSACTION_renameProfile:
                    data.enforceInterface(DESCRIPTOR);
                    // oldname is the first string read and newname the second.
                    int renameProfile = this.renameProfile(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(renameProfile);
                    return true;
                case TRANSACTION_exportPofile:
                    data.enforceInterface(DESCRIPTOR);
                    // Read into locals so that fname is consumed before the list. The list is
                    // rebuilt as a fresh ArrayList, or as null when the proxy sent a null list.
                    String fname = data.readString();
                    List<String> profiles = data.createStringArrayList();
                    int exportPofile = this.exportPofile(fname, profiles);
                    reply.writeNoException();
                    reply.writeInt(exportPofile);
                    return true;
                case TRANSACTION_importPofile:
                    data.enforceInterface(DESCRIPTOR);
                    int importPofile = this.importPofile(data.readString());
                    reply.writeNoException();
                    reply.writeInt(importPofile);
                    return true;
                case TRANSACTION_resetPofile:
                    data.enforceInterface(DESCRIPTOR);
                    int resetPofile = this.resetPofile();
                    reply.writeNoException();
                    reply.writeInt(resetPofile);
                    return true;
                case TRANSACTION_getProfileIDByName:
                    data.enforceInterface(DESCRIPTOR);
                    int profileIDByName = this.getProfileIDByName(data.readString());
                    reply.writeNoException();
                    reply.writeInt(profileIDByName);
                    return true;
                case TRANSACTION_addRule:
                    data.enforceInterface(DESCRIPTOR);
                    int addRule = this.addRule(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(addRule);
                    return true;
                case TRANSACTION_reanameRule:
                    data.enforceInterface(DESCRIPTOR);
                    // pid comes first, then a presence flag. A non-zero flag means an ADFRules
                    // body follows and is read with its CREATOR; zero means the rule is null.
                    // newname is read only after that, so honouring the flag keeps the following
                    // string aligned.
                    int rid = data.readInt();
                    ADFRules rule;
                    if (0 != data.readInt()) {
                        rule = ADFRules.CREATOR.createFromParcel(data);
                    } else {
                        rule = null;
                    }

                    String name = data.readString();
                    int reanameRule = this.reanameRule(rid, rule, name);
                    reply.writeNoException();
                    reply.writeInt(reanameRule);
                    return true;
                case TRANSACTION_getAllRules:
                    data.enforceInterface(DESCRIPTOR);
                    int id = data.readInt();
                    List<ADFRules> allRules = this.getAllRules(id);
                    reply.writeNoException();
                    // writeTypedList writes the count and each rule, and the proxy rebuilds them
                    // with ADFRules.CREATOR.
                    reply.writeTypedList(allRules);
                    return true;
                case TRANSACTION_deletRule:
                    data.enforceInterface(DESCRIPTOR);
                    int deletePid = data.readInt();
                    ADFRules ruleToDelete;
                    // Same presence-flag decoding as for reanameRule. A flag of 0 passes null to
                    // deletRule.
                    if (0 != data.readInt()) {
                        ruleToDelete = ADFRules.CREATOR.createFromParcel(data);
                    } else {
                        ruleToDelete = null;
                    }

                    boolean deleted = this.deletRule(deletePid, ruleToDelete);
                    reply.writeNoException();
                    reply.writeInt(deleted ? 1 : 0);
                    return true;
                case TRANSACTION_moveRule:
                    data.enforceInterface(DESCRIPTOR);
                    // Three readInt calls, evaluated left to right as pid, src and dst.
                    this.moveRule(data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_updateRule:
                    data.enforceInterface(DESCRIPTOR);
                    int updatePid = data.readInt();
                    ADFRules updatedRule;
                    // A presence flag, then the body, decoded the same way as for deletRule. A
                    // flag of 0 hands updateRule a null rule.
                    if (0 != data.readInt()) {
                        updatedRule = ADFRules.CREATOR.createFromParcel(data);
                    } else {
                        updatedRule = null;
                    }

                    this.updateRule(updatePid, updatedRule);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_queryCriteria:
                    data.enforceInterface(DESCRIPTOR);
                    int queryPid = data.readInt();
                    ADFCriteria adfCriteria = this.queryCriteria(queryPid);
                    reply.writeNoException();
                    // A null criteria is sent as a lone 0. Otherwise the case sends 1 and then the
                    // body, written with flags 1 (Parcelable.PARCELABLE_WRITE_RETURN_VALUE) to
                    // mark it as a return value.
                    if (adfCriteria != null) {
                        reply.writeInt(1);
                        adfCriteria.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_updateCriteria:
                    data.enforceInterface(DESCRIPTOR);
                    int criteriaPid = data.readInt();
                    ADFCriteria updatedCriteria;
                    // Nullable ADFCriteria decoded with the presence flag.
                    if (0 != data.readInt()) {
                        updatedCriteria = ADFCriteria.CREATOR.createFromParcel(data);
                    } else {
                        updatedCriteria = null;
                    }

                    int updateCriteria = this.updateCriteria(criteriaPid, updatedCriteria);
                    reply.writeNoException();
                    reply.writeInt(updateCriteria);
                    return true;
                case TRANSACTION_queryCriteriaSymbology:
                    data.enforceInterface(DESCRIPTOR);
                    String symbology = data.readString();
                    ADFCriteriaSymbology adfCriteriaSymbology = this.queryCriteriaSymbology(symbology);
                    reply.writeNoException();
                    // Same nullable-result scheme as queryCriteria: 1 plus the body, or 0 alone.
                    if (adfCriteriaSymbology != null) {
                        reply.writeInt(1);
                        adfCriteriaSymbology.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_updateCriteriaSymbology:
                    data.enforceInterface(DESCRIPTOR);
                    int symbologyPid = data.readInt();
                    ADFCriteriaSymbology criteriaSymbology;
                    // Nullable ADFCriteriaSymbology decoded with the presence flag.
                    if (0 != data.readInt()) {
                        criteriaSymbology = ADFCriteriaSymbology.CREATOR.createFromParcel(data);
                    } else {
                        criteriaSymbology = null;
                    }

                    int updateCriteriaSymbology = this.updateCriteriaSymbology(symbologyPid, criteriaSymbology);
                    reply.writeNoException();
                    reply.writeInt(updateCriteriaSymbology);
                    return true;
                case TRANSACTION_getAllOperateType:
                    data.enforceInterface(DESCRIPTOR);
                    String profileName = data.readString();
                    List<ADFOperateType> allOperateType = this.getAllOperateType(profileName);
                    reply.writeNoException();
                    // Typed list of operate types, which the proxy rebuilds with
                    // ADFOperateType.CREATOR.
                    reply.writeTypedList(allOperateType);
                    return true;
                case TRANSACTION_moveOperateeType:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the string pname first and then src and dst, matching the proxy's
                    // write order.
                    this.moveOperateeType(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_deleteOperate:
                    data.enforceInterface(DESCRIPTOR);
                    ADFOperateType adfOperateType;
                    // There is no leading id in this request, so the presence flag is the first
                    // value after the token.
                    if (0 != data.readInt()) {
                        adfOperateType = ADFOperateType.CREATOR.createFromParcel(data);
                    } else {
                        adfOperateType = null;
                    }

                    int deleteOperate = this.deleteOperate(adfOperateType);
                    reply.writeNoException();
                    reply.writeInt(deleteOperate);
                    return true;
                case TRANSACTION_addOperateType:
                    data.enforceInterface(DESCRIPTOR);
                    int addOperateType = this.addOperateType(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(addOperateType);
                    return true;
                case TRANSACTION_updateOperateType:
                    data.enforceInterface(DESCRIPTOR);
                    int oid = data.readInt();
                    ADFOperateType operateType;
                    // oid first, then a flag and an optional ADFOperateType body.
                    if (0 != data.readInt()) {
                        operateType = ADFOperateType.CREATOR.createFromParcel(data);
                    } else {
                        operateType = null;
                    }

                    int updateOperateType = this.updateOperateType(oid, operateType);
                    reply.writeNoException();
                    reply.writeInt(updateOperateType);
                    return true;
                case TRANSACTION_getUdiDataType:
                    data.enforceInterface(DESCRIPTOR);
                    int udiDataType = this.getUdiDataType();
                    reply.writeNoException();
                    reply.writeInt(udiDataType);
                    return true;
                case TRANSACTION_setUdiDataType:
                    data.enforceInterface(DESCRIPTOR);
                    this.setUdiDataType(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setCodeParam:
                    data.enforceInterface(DESCRIPTOR);
                    // Three strings read in the order symbology, type, value.
                    boolean setCodeParam = this.setCodeParam(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(setCodeParam ? 1 : 0);
                    return true;
                case TRANSACTION_getCodeParam:
                    data.enforceInterface(DESCRIPTOR);
                    String codeParam = this.getCodeParam(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(codeParam);
                    return true;
                case TRANSACTION_isRunning:
                    data.enforceInterface(DESCRIPTOR);
                    // Boolean result sent as 1 or 0 like the other flags.
                    boolean running = this.isRunning();
                    reply.writeNoException();
                    reply.writeInt(running ? 1 : 0);
                    return true;
                // The framework's interface query. It is answered with DESCRIPTOR and, unlike the
                // numbered cases, skips enforceInterface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest. In the proxy a false return shows up
                    // as a false transact, which sends the call to the default implementation when
                    // one is set.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs the process-wide fallback that proxies call when transact returns false. Once a
         * fallback is set, any further call throws IllegalStateException, even with a null impl. A
         * first call with null returns false and installs nothing, so a later call can still
         * succeed.
         */
        public static boolean setDefaultImpl(IScanManager impl) {
            if (IScanManager.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IScanManager.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the installed fallback or null. Each proxy method reads it at call time, so
         * installing it later also affects proxies that already exist.
         */
        public static IScanManager getDefaultImpl() {
            return IScanManager.Stub.Proxy.sDefaultImpl;
        }

        /**
         * The Stub is its own binder, and that binder is what gets handed to other processes.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation. Each method packs its arguments into a pooled request parcel
         * in the stub's read order, then sends it with transact using flags 0, so the call waits
         * for the reply. It then reads the exception header and the result. When transact returns
         * false and a default implementation is installed, the method forwards the same arguments
         * to that fallback instead of reading the reply.
         */
        private static class Proxy implements IScanManager {
            /**
             * Static, so one fallback serves every proxy in the process. setDefaultImpl fills it
             * at most once.
             */
            public static IScanManager sDefaultImpl;
            /**
             * The remote binder that every transact goes through. It is set once in the
             * constructor.
             */
            private IBinder mRemote;

            /**
             * Only asInterface creates proxies, and only for binders that do not expose a local
             * IScanManager.
             */
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder rather than the proxy, so passing it on hands over the
             * real connection.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * The same DESCRIPTOR that the stub checks.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Pattern for the void calls: write the token, call transact, then either read the
             * exception header or forward to the fallback.
             */
            public void stopDecode() throws RemoteException {
                // Parcels come from a pool via obtain and go back with recycle in the finally
                // block, so they must not be used after the method exits.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token must be written first, because the stub's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call that blocks until the service replies. A
                    // RemoteException, such as one for a dead service, propagates out, and the
                    // finally block still recycles both parcels.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_stopDecode, _data, _reply, 0);
                    // If the remote side handled the code, or there is no fallback, the reply is
                    // read. Only a false transact with a fallback installed reaches the forwarding
                    // call below.
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        // Throws, on the caller's thread, whatever exception the stub recorded in
                        // the reply header. For a void call there is nothing else to read.
                        _reply.readException();
                        return;
                    }

                    // Forwarding path: the fallback runs in this process with the same arguments,
                    // and nothing is read from the reply.
                    IScanManager.Stub.getDefaultImpl().stopDecode();
                } finally {
                    // The reply is recycled before data, and both are recycled on every path,
                    // including early returns and exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Written with the branch inverted compared with stopDecode: the fallback test comes
             * first and the reply is read after it.
             */
            public int getScanMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanMode, _data, _reply, 0);
                    // !_status && fallback != null is the exact negation of the test stopDecode
                    // uses, so both forms send the same calls to the fallback.
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getScanMode();
                        return _result;
                    }

                    _reply.readException();
                    // readException must come before readInt, because the stub writes the header
                    // ahead of the result.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes mode right after the token, where the stub's single readInt picks it up.
             */
            public void setScanMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanMode, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanMode(mode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Same shape as getScanMode, under code 4.
             */
            public int getScanResultOutputMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanResultOutputMode, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getScanResultOutputMode();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * One int after the token, under code 5.
             */
            public void setScanResultOutputMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanResultOutputMode, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanResultOutputMode(mode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Encodes enable as 1 or 0. Unlike getScanMode, this int-returning call puts the reply
             * read first and the fallback after it.
             */
            public int keyScan(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false becomes 0, the pair the stub decodes with 0 !=
                    // readInt.
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_keyScan, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().keyScan(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Inverted-branch form under code 7. Only the header and one int are read from the
             * reply.
             */
            public int getDecoderType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getDecoderType, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getDecoderType();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Decodes the boolean result with 0 != readInt, matching the stub's 1 or 0.
             */
            public boolean restoreSymbologys() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_restoreSymbologys, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().restoreSymbologys();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * A null encode is written as a null string and arrives as null.
             */
            public void setScanEncode(String encode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(encode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanEncode, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanEncode(encode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * readString returns null when the stub wrote null.
             */
            public String getScanEncode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanEncode, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanEncode();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * readLong matches the stub's writeLong. Reading an int here would take only part of
             * the value and misalign anything after it.
             */
            public long getContinueScanInterval() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getContinueScanInterval, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readLong();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getContinueScanInterval();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * timeMs is written as a long, the width the stub's readLong expects.
             */
            public void setContinueScanInterval(long timeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timeMs);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setContinueScanInterval, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setContinueScanInterval(timeMs);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * String result through readString, and null survives the trip.
             */
            public String getScanPrefix() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanPrefix, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanPrefix();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 14, with the same decoding as getScanPrefix.
             */
            public String getScanSuffix() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanSuffix, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanSuffix();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * prefix written as one string under code 15.
             */
            public void setScanPrefix(String prefix) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(prefix);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanPrefix, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanPrefix(prefix);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * suffix written as one string under code 16.
             */
            public void setScanSuffix(String suffix) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(suffix);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanSuffix, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanSuffix(suffix);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Boolean result decoded so that any non-zero value means true.
             */
            public boolean getScanPrefixEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanPrefixEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanPrefixEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 18, with the same decoding as getScanPrefixEnable.
             */
            public boolean getScanSuffixEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanSuffixEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanSuffixEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * enable sent as 1 or 0 under code 19.
             */
            public void setScanPrefixEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanPrefixEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanPrefixEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 20, with the same encoding as setScanPrefixEnable.
             */
            public void setScanSuffixEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanSuffixEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanSuffixEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * src is written before dst, and the stub reads them in that order.
             */
            public void setReplaceContent(String src, String dst) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(src);
                    _data.writeString(dst);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setReplaceContent, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setReplaceContent(src, dst);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * The result is read with readHashMap using the class loader of this proxy's class,
             * which Parcel uses to resolve any Parcelable or Serializable values inside the map.
             */
            public Map getReplaceContent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Map _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getReplaceContent, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readHashMap(this.getClass().getClassLoader());
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getReplaceContent();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * long argument under code 23.
             */
            public void setScanTimeout(long timeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timeMs);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanTimeout, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanTimeout(timeMs);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * long result under code 24, read after the exception header.
             */
            public long getScanTimeout() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanTimeout, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readLong();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanTimeout();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 25, with one long argument.
             */
            public void setEmulateOutputIntervalTime(long timeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timeMs);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setEmulateOutputIntervalTime, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setEmulateOutputIntervalTime(timeMs);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 26, with a long result.
             */
            public long getEmulateOutputIntervalTime() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getEmulateOutputIntervalTime, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readLong();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getEmulateOutputIntervalTime();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * enable as 1 or 0 under code 27, with no result.
             */
            public void setScanEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 28, with a boolean result decoded with 0 != readInt.
             */
            public boolean getScanEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 29, with enable as 1 or 0.
             */
            public void setOutputRecoverable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setOutputRecoverable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setOutputRecoverable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 30, with a boolean result.
             */
            public boolean getOutputRecoverable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getOutputRecoverable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getOutputRecoverable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 31, with a boolean result.
             */
            public boolean getScanLedEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanLedEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanLedEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 32, with enable as 1 or 0.
             */
            public void setScanLedEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanLedEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanLedEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 33, with a boolean result.
             */
            public boolean isScanSoundSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_isScanSoundSupported, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().isScanSoundSupported();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 34, with enable as 1 or 0.
             */
            public void setScanSoundSupported(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanSoundSupported, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanSoundSupported(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 35, with a boolean result.
             */
            public boolean isScanVibrateSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_isScanVibrateSupported, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().isScanVibrateSupported();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 36, with enable as 1 or 0.
             */
            public void setFloatkeyEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setFloatkeyEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setFloatkeyEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 37, with enable as 1 or 0.
             */
            public void setScanVibrateSupported(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanVibrateSupported, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanVibrateSupported(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * The parameter is named scene here and configtype in the interface. Either way it is
             * one int written before transact, under code 38.
             */
            public String getBroadcastConfig(int scene) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(scene);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getBroadcastConfig, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getBroadcastConfig(scene);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The scene int, then the actionList string, matching the stub's readInt and then
             * readString.
             */
            public void setBroadcastConfig(int scene, String actionList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(scene);
                    _data.writeString(actionList);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setBroadcastConfig, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setBroadcastConfig(scene, actionList);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 40, with a boolean result.
             */
            public boolean getFloatkeyEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getFloatkeyEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getFloatkeyEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Inverted-branch form like getScanMode, under code 41.
             */
            public int getEscapeMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getEscapeMode, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getEscapeMode();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 42, with one int.
             */
            public void setEscapeMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setEscapeMode, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setEscapeMode(mode);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 43, with a boolean result.
             */
            public boolean getLaunchBrowserEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getLaunchBrowserEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getLaunchBrowserEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 44, with enable as 1 or 0.
             */
            public void setLaunchBrowserEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setLaunchBrowserEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setLaunchBrowserEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Inverted-branch form, under code 45.
             */
            public int getAppendChar() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getAppendChar, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getAppendChar();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * allcom written as one int under code 46.
             */
            public void setAppendChar(int allcom) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(allcom);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setAppendChar, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setAppendChar(allcom);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 47, with one int.
             */
            public void setKeyboardType(int keyboardtype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyboardtype);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setKeyboardType, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setKeyboardType(keyboardtype);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Inverted-branch form, under code 48.
             */
            public int getKeyboardType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getKeyboardType, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getKeyboardType();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 49, with a string result; null passes through.
             */
            public String getScanEngineInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanEngineInfo, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanEngineInfo();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Inverted-branch form, under code 50.
             */
            public int getMultiCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getMultiCount, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getMultiCount();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 51, with one int.
             */
            public void setMultiCount(int count) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(count);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setMultiCount, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setMultiCount(count);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 52, with a boolean result.
             */
            public boolean getMultiDecodeEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getMultiDecodeEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getMultiDecodeEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 53, with enable as 1 or 0.
             */
            public void setMultiDecodeEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setMultiDecodeEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setMultiDecodeEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 54, with a boolean result.
             */
            public boolean getMultiFixedEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getMultiFixedEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getMultiFixedEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 55, with enable as 1 or 0.
             */
            public void setMultiFixedEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setMultiFixedEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setMultiFixedEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 56, with a string result; null passes through.
             */
            public String getMultiSeparator() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getMultiSeparator, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getMultiSeparator();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 57, with one string argument.
             */
            public void setMultiSeparator(String separator) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(separator);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setMultiSeparator, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setMultiSeparator(separator);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 58, with a boolean result.
             */
            public boolean getRepeatDecodeEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getRepeatDecodeEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getRepeatDecodeEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 59, with enable as 1 or 0.
             */
            public void setRepeatDecodeEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setRepeatDecodeEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setRepeatDecodeEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * The parameter is named path here and filename in the interface. It is only carried
             * as a string, under code 60.
             */
            public boolean exportScanSetting(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_exportScanSetting, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().exportScanSetting(path);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 61, with the same shape as exportScanSetting.
             */
            public boolean importScanSetting(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_importScanSetting, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().importScanSetting(path);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * type, then data, both ints, and the stub reads them in that order. Calling it with
             * (5, 9) sends 5 then 9.
             */
            public boolean setParameterInt(int type, int data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(data);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setParameterInt, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().setParameterInt(type, data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Returns an int but uses the reply-first branch form. Both forms select the same
             * cases.
             */
            public int getParameterInt(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getParameterInt, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getParameterInt(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * type as an int, then data as a string.
             */
            public boolean setParameterString(int type, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeString(data);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setParameterString, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().setParameterString(type, data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * type int in, string out.
             */
            public String getParameterString(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getParameterString, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getParameterString(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * profileID, type and data written in the stub's read order.
             */
            public boolean setProfileParameterString(int profileID, int type, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(profileID);
                    _data.writeInt(type);
                    _data.writeString(data);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setProfileParameterString, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().setProfileParameterString(profileID, type, data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * profileID, then type, with a string result.
             */
            public String getProfileParameterString(int profileID, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(profileID);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getProfileParameterString, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getProfileParameterString(profileID, type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Three ints in the order profileID, type, data.
             */
            public boolean setProfileParameterInt(int profileID, int type, int data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(profileID);
                    _data.writeInt(type);
                    _data.writeInt(data);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setProfileParameterInt, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().setProfileParameterInt(profileID, type, data);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * profileID, then type. The int result is read after the header.
             */
            public int getProfileParameterInt(int profileID, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(profileID);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getProfileParameterInt, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getProfileParameterInt(profileID, type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 70, with a long result.
             */
            public long getRepeatDecodeTimeout() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getRepeatDecodeTimeout, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readLong();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getRepeatDecodeTimeout();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 71, with a long argument.
             */
            public void setRepeatDecodeTimeout(long timeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timeMs);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setRepeatDecodeTimeout, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setRepeatDecodeTimeout(timeMs);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 72, with a boolean result.
             */
            public boolean isHexOutput() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_isHexOutput, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().isHexOutput();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 73, with enable as 1 or 0.
             */
            public void setHexOutput(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setHexOutput, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setHexOutput(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 74, with enable as 1 or 0.
             */
            public void enableAllSymbologies(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_enableAllSymbologies, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().enableAllSymbologies(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * createStringArrayList builds a fresh ArrayList from the reply, or returns null if
             * the stub wrote a null list.
             */
            public List<String> getSupportedSymbology() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getSupportedSymbology, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createStringArrayList();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getSupportedSymbology();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * symbology string in, string list out.
             */
            public List<String> getSupportedProperty(String symbology) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getSupportedProperty, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createStringArrayList();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getSupportedProperty(symbology);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * symbology, property and value written in the stub's order.
             */
            public boolean setSymbologyProperty(String symbology, String property, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    _data.writeString(property);
                    _data.writeString(value);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setSymbologyProperty, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().setSymbologyProperty(symbology, property, value);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Two strings in, one string out.
             */
            public String getSymbologyProperty(String symbology, String property) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    _data.writeString(property);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getSymbologyProperty, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getSymbologyProperty(symbology, property);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The profileID int first, then the three strings.
             */
            public boolean setProfileSymbologyProperty(int profileID, String symbology, String property, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(profileID);
                    _data.writeString(symbology);
                    _data.writeString(property);
                    _data.writeString(value);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setProfileSymbologyProperty, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().setProfileSymbologyProperty(profileID, symbology, property, value);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * The profileID int, then two strings.
             */
            public String getProfileSymbologyProperty(int profileID, String symbology, String property) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(profileID);
                    _data.writeString(symbology);
                    _data.writeString(property);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getProfileSymbologyProperty, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getProfileSymbologyProperty(profileID, symbology, property);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Inverted-branch form, under code 81.
             */
            public int getCodeIDType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getCodeIDType, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getCodeIDType();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 82, with one int.
             */
            public void setCodeIDType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setCodeIDType, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setCodeIDType(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 83, with enable as 1 or 0.
             */
            public void setReplaceEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setReplaceEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setReplaceEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 84, with a boolean result.
             */
            public boolean getReplaceEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getReplaceEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getReplaceEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 85, with a boolean result.
             */
            public boolean getScanCopyEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getScanCopyEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getScanCopyEnable();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 86, with enable as 1 or 0.
             */
            public void setScanCopyEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setScanCopyEnable, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setScanCopyEnable(enable);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * srcName, then dstName, in the inverted-branch form.
             */
            public int cloneProfile(String srcName, String dstName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(srcName);
                    _data.writeString(dstName);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_cloneProfile, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().cloneProfile(srcName, dstName);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * name in, int out, in the inverted-branch form.
             */
            public int createProfile(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_createProfile, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().createProfile(name);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * No arguments, list out.
             */
            public List<String> getProfileNameList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getProfileNameList, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createStringArrayList();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getProfileNameList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * profileName in, list out.
             */
            public List<String> getProfileAssociatedApp(String profileName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(profileName);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getProfileAssociatedApp, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createStringArrayList();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getProfileAssociatedApp(profileName);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * profileName, then packageName, under code 91.
             */
            public void deleteAssociatedApp(String profileName, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(profileName);
                    _data.writeString(packageName);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_deleteAssociatedApp, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().deleteAssociatedApp(profileName, packageName);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 92, with one string.
             */
            public void deleteAllAssociatedApp(String profileName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(profileName);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_deleteAllAssociatedApp, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().deleteAllAssociatedApp(profileName);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 93, with the same argument order as deleteAssociatedApp.
             */
            public void addAssociatedApp(String profileName, String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(profileName);
                    _data.writeString(packageName);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_addAssociatedApp, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().addAssociatedApp(profileName, packageName);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Code 94, with name in and int out.
             */
            public int deleteProfile(String name) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_deleteProfile, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().deleteProfile(name);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * oldname, then newname.
             */
            public int renameProfile(String oldname, String newname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(oldname);
                    _data.writeString(newname);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_renameProfile, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().renameProfile(oldname, newname);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * fname, then the list written with writeStringList. A null list is sent as such, and
             * the stub rebuilds it as null.
             */
            public int exportPofile(String fname, List<String> profiles) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(fname);
                    _data.writeStringList(profiles);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_exportPofile, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().exportPofile(fname, profiles);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 97, with one string and an int result.
             */
            public int importPofile(String fname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(fname);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_importPofile, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().importPofile(fname);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 98. The request holds only the token.
             */
            public int resetPofile() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_resetPofile, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().resetPofile();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 99, with a name in and an int out.
             */
            public int getProfileIDByName(String pname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pname);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getProfileIDByName, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getProfileIDByName(pname);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * pid, then rname.
             */
            public int addRule(int pid, String rname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    _data.writeString(rname);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_addRule, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().addRule(pid, rname);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Writes pid, then 1 and the rule body (or 0 when rule is null), then newname. The
             * stub reads them in the same sequence, so the flag keeps newname aligned.
             */
            public int reanameRule(int pid, ADFRules rule, String newname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    if (rule != null) {
                        _data.writeInt(1);
                        // Uses flags 0 here because this is an argument, not a return value.
                        rule.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    _data.writeString(newname);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_reanameRule, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().reanameRule(pid, rule, newname);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Rebuilds the list with ADFRules.CREATOR. On the fallback path, the default
             * implementation's own list is returned as it is.
             */
            public List<ADFRules> getAllRules(int pid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getAllRules, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(ADFRules.CREATOR);
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getAllRules(pid);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Nullable rule written with the presence flag, with a boolean result.
             */
            public boolean deletRule(int pid, ADFRules rule) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    if (rule != null) {
                        _data.writeInt(1);
                        rule.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_deletRule, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().deletRule(pid, rule);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * pid, src and dst written as three ints.
             */
            public void moveRule(int pid, int src, int dst) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    _data.writeInt(src);
                    _data.writeInt(dst);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_moveRule, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().moveRule(pid, src, dst);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Nullable rule written with the presence flag, with no result.
             */
            public void updateRule(int pid, ADFRules rule) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    if (rule != null) {
                        _data.writeInt(1);
                        rule.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_updateRule, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().updateRule(pid, rule);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * Reads the presence flag after the exception header. A non-zero flag builds an
             * ADFCriteria from the reply, and zero yields null.
             */
            public ADFCriteria queryCriteria(int pid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                ADFCriteria _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_queryCriteria, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = ADFCriteria.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().queryCriteria(pid);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * rid, then the nullable criteria.
             */
            public int updateCriteria(int rid, ADFCriteria rule) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(rid);
                    if (rule != null) {
                        _data.writeInt(1);
                        rule.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_updateCriteria, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().updateCriteria(rid, rule);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Same nullable-result decoding as queryCriteria.
             */
            public ADFCriteriaSymbology queryCriteriaSymbology(String sname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                ADFCriteriaSymbology _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(sname);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_queryCriteriaSymbology, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (0 != _reply.readInt()) {
                            _result = ADFCriteriaSymbology.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }

                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().queryCriteriaSymbology(sname);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * sid, then the nullable symbology object.
             */
            public int updateCriteriaSymbology(int sid, ADFCriteriaSymbology sym) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sid);
                    if (sym != null) {
                        _data.writeInt(1);
                        sym.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_updateCriteriaSymbology, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().updateCriteriaSymbology(sid, sym);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Rebuilds ADFOperateType objects from the reply with their CREATOR.
             */
            public List<ADFOperateType> getAllOperateType(String pname) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                List _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pname);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getAllOperateType, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.createTypedArrayList(ADFOperateType.CREATOR);
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getAllOperateType(pname);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * pname string, then the src and dst ints.
             */
            public void moveOperateeType(String pname, int src, int dst) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pname);
                    _data.writeInt(src);
                    _data.writeInt(dst);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_moveOperateeType, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().moveOperateeType(pname, src, dst);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * The presence flag is the first value after the token.
             */
            public int deleteOperate(ADFOperateType otype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (otype != null) {
                        _data.writeInt(1);
                        otype.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_deleteOperate, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().deleteOperate(otype);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * pid, then otype, both ints.
             */
            public int addOperateType(int pid, int otype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pid);
                    _data.writeInt(otype);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_addOperateType, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().addOperateType(pid, otype);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * oid, then the nullable operate type.
             */
            public int updateOperateType(int oid, ADFOperateType otype) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(oid);
                    if (otype != null) {
                        _data.writeInt(1);
                        otype.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_updateOperateType, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().updateOperateType(oid, otype);
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Inverted-branch form, under code 115.
             */
            public int getUdiDataType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getUdiDataType, _data, _reply, 0);
                    if (!_status && IScanManager.Stub.getDefaultImpl() != null) {
                        _result = IScanManager.Stub.getDefaultImpl().getUdiDataType();
                        return _result;
                    }

                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 116, with one int.
             */
            public void setUdiDataType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setUdiDataType, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }

                    IScanManager.Stub.getDefaultImpl().setUdiDataType(type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            /**
             * symbology, type and value in the stub's order.
             */
            public boolean setCodeParam(String symbology, String type, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    _data.writeString(type);
                    _data.writeString(value);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_setCodeParam, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().setCodeParam(symbology, type, value);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Two strings in, one string out.
             */
            public String getCodeParam(String symbology, String type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(symbology);
                    _data.writeString(type);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getCodeParam, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = _reply.readString();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().getCodeParam(symbology, type);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /**
             * Code 119, with a boolean result.
             */
            public boolean isRunning() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_isRunning, _data, _reply, 0);
                    if (_status || IScanManager.Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        _result = 0 != _reply.readInt();
                        return _result;
                    }

                    _result = IScanManager.Stub.getDefaultImpl().isRunning();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }

    /**
     * Inert implementation. Setters ignore their arguments, getters answer 0, 0L, false or null,
     * and asBinder returns null, so it cannot be sent across a Binder. It can be passed to
     * setDefaultImpl, after which proxies call it whenever transact returns false.
     */
    class Default implements IScanManager {
        public Default() {
        }

        /**
         * Does nothing, so a stopDecode routed to the fallback returns normally.
         */
        public void stopDecode() throws RemoteException {
        }

        /**
         * Returns 0, which a caller cannot tell apart from a real mode of 0.
         */
        public int getScanMode() throws RemoteException {
            return 0;
        }

        public void setScanMode(int mode) throws RemoteException {
        }

        public int getScanResultOutputMode() throws RemoteException {
            return 0;
        }

        public void setScanResultOutputMode(int mode) throws RemoteException {
        }

        /**
         * Returns 0 whatever enable is.
         */
        public int keyScan(boolean enable) throws RemoteException {
            return 0;
        }

        public int getDecoderType() throws RemoteException {
            return 0;
        }

        /**
         * Returns false, the same value a remote call yields when the stub writes 0.
         */
        public boolean restoreSymbologys() throws RemoteException {
            return false;
        }

        public void setScanEncode(String encode) throws RemoteException {
        }

        /**
         * Returns null, so callers reaching the fallback must handle a missing value.
         */
        public String getScanEncode() throws RemoteException {
            return null;
        }

        /**
         * Returns 0L.
         */
        public long getContinueScanInterval() throws RemoteException {
            return 0L;
        }

        public void setContinueScanInterval(long timeMs) throws RemoteException {
        }

        public String getScanPrefix() throws RemoteException {
            return null;
        }

        public String getScanSuffix() throws RemoteException {
            return null;
        }

        public void setScanPrefix(String prefix) throws RemoteException {
        }

        public void setScanSuffix(String suffix) throws RemoteException {
        }

        public boolean getScanPrefixEnable() throws RemoteException {
            return false;
        }

        public boolean getScanSuffixEnable() throws RemoteException {
            return false;
        }

        public void setScanPrefixEnable(boolean enable) throws RemoteException {
        }

        public void setScanSuffixEnable(boolean enable) throws RemoteException {
        }

        public void setReplaceContent(String src, String dst) throws RemoteException {
        }

        /**
         * Returns null rather than an empty map.
         */
        public Map getReplaceContent() throws RemoteException {
            return null;
        }

        public void setScanTimeout(long timeMs) throws RemoteException {
        }

        public long getScanTimeout() throws RemoteException {
            return 0L;
        }

        public void setEmulateOutputIntervalTime(long timeMs) throws RemoteException {
        }

        public long getEmulateOutputIntervalTime() throws RemoteException {
            return 0L;
        }

        public void setScanEnable(boolean enable) throws RemoteException {
        }

        public boolean getScanEnable() throws RemoteException {
            return false;
        }

        public void setOutputRecoverable(boolean enable) throws RemoteException {
        }

        public boolean getOutputRecoverable() throws RemoteException {
            return false;
        }

        public boolean getScanLedEnable() throws RemoteException {
            return false;
        }

        public void setScanLedEnable(boolean enable) throws RemoteException {
        }

        public boolean isScanSoundSupported() throws RemoteException {
            return false;
        }

        public void setScanSoundSupported(boolean enable) throws RemoteException {
        }

        public boolean isScanVibrateSupported() throws RemoteException {
            return false;
        }

        public void setFloatkeyEnable(boolean enable) throws RemoteException {
        }

        public void setScanVibrateSupported(boolean enable) throws RemoteException {
        }

        /**
         * Returns null for any scene.
         */
        public String getBroadcastConfig(int scene) throws RemoteException {
            return null;
        }

        public void setBroadcastConfig(int scene, String actionList) throws RemoteException {
        }

        public boolean getFloatkeyEnable() throws RemoteException {
            return false;
        }

        public int getEscapeMode() throws RemoteException {
            return 0;
        }

        public void setEscapeMode(int mode) throws RemoteException {
        }

        public boolean getLaunchBrowserEnable() throws RemoteException {
            return false;
        }

        public void setLaunchBrowserEnable(boolean enable) throws RemoteException {
        }

        public int getAppendChar() throws RemoteException {
            return 0;
        }

        public void setAppendChar(int allcom) throws RemoteException {
        }

        public void setKeyboardType(int keyboardtype) throws RemoteException {
        }

        public int getKeyboardType() throws RemoteException {
            return 0;
        }

        public String getScanEngineInfo() throws RemoteException {
            return null;
        }

        public int getMultiCount() throws RemoteException {
            return 0;
        }

        public void setMultiCount(int count) throws RemoteException {
        }

        public boolean getMultiDecodeEnable() throws RemoteException {
            return false;
        }

        public void setMultiDecodeEnable(boolean enable) throws RemoteException {
        }

        public boolean getMultiFixedEnable() throws RemoteException {
            return false;
        }

        public void setMultiFixedEnable(boolean enable) throws RemoteException {
        }

        public String getMultiSeparator() throws RemoteException {
            return null;
        }

        public void setMultiSeparator(String separator) throws RemoteException {
        }

        public boolean getRepeatDecodeEnable() throws RemoteException {
            return false;
        }

        public void setRepeatDecodeEnable(boolean enable) throws RemoteException {
        }

        /**
         * Returns false. Nothing is written anywhere.
         */
        public boolean exportScanSetting(String path) throws RemoteException {
            return false;
        }

        public boolean importScanSetting(String path) throws RemoteException {
            return false;
        }

        /**
         * Returns false for every type.
         */
        public boolean setParameterInt(int type, int data) throws RemoteException {
            return false;
        }

        public int getParameterInt(int type) throws RemoteException {
            return 0;
        }

        public boolean setParameterString(int type, String data) throws RemoteException {
            return false;
        }

        public String getParameterString(int type) throws RemoteException {
            return null;
        }

        public boolean setProfileParameterString(int profileID, int type, String data) throws RemoteException {
            return false;
        }

        public String getProfileParameterString(int profileID, int type) throws RemoteException {
            return null;
        }

        public boolean setProfileParameterInt(int profileID, int type, int data) throws RemoteException {
            return false;
        }

        public int getProfileParameterInt(int profileID, int type) throws RemoteException {
            return 0;
        }

        public long getRepeatDecodeTimeout() throws RemoteException {
            return 0L;
        }

        public void setRepeatDecodeTimeout(long timeMs) throws RemoteException {
        }

        public boolean isHexOutput() throws RemoteException {
            return false;
        }

        public void setHexOutput(boolean enable) throws RemoteException {
        }

        public void enableAllSymbologies(boolean enable) throws RemoteException {
        }

        /**
         * Returns null rather than an empty list.
         */
        public List<String> getSupportedSymbology() throws RemoteException {
            return null;
        }

        public List<String> getSupportedProperty(String symbology) throws RemoteException {
            return null;
        }

        public boolean setSymbologyProperty(String symbology, String property, String value) throws RemoteException {
            return false;
        }

        public String getSymbologyProperty(String symbology, String property) throws RemoteException {
            return null;
        }

        public boolean setProfileSymbologyProperty(int profileID, String symbology, String property, String value) throws RemoteException {
            return false;
        }

        public String getProfileSymbologyProperty(int profileID, String symbology, String property) throws RemoteException {
            return null;
        }

        public int getCodeIDType() throws RemoteException {
            return 0;
        }

        public void setCodeIDType(int type) throws RemoteException {
        }

        public void setReplaceEnable(boolean enable) throws RemoteException {
        }

        public boolean getReplaceEnable() throws RemoteException {
            return false;
        }

        public boolean getScanCopyEnable() throws RemoteException {
            return false;
        }

        public void setScanCopyEnable(boolean enable) throws RemoteException {
        }

        public int cloneProfile(String srcName, String dstName) throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 for any name.
         */
        public int createProfile(String name) throws RemoteException {
            return 0;
        }

        public List<String> getProfileNameList() throws RemoteException {
            return null;
        }

        public List<String> getProfileAssociatedApp(String profileName) throws RemoteException {
            return null;
        }

        public void deleteAssociatedApp(String profileName, String packageName) throws RemoteException {
        }

        public void deleteAllAssociatedApp(String profileName) throws RemoteException {
        }

        public void addAssociatedApp(String profileName, String packageName) throws RemoteException {
        }

        public int deleteProfile(String name) throws RemoteException {
            return 0;
        }

        public int renameProfile(String oldname, String newname) throws RemoteException {
            return 0;
        }

        public int exportPofile(String fname, List<String> profiles) throws RemoteException {
            return 0;
        }

        public int importPofile(String fname) throws RemoteException {
            return 0;
        }

        public int resetPofile() throws RemoteException {
            return 0;
        }

        /**
         * Returns 0 for any name.
         */
        public int getProfileIDByName(String pname) throws RemoteException {
            return 0;
        }

        public int addRule(int pid, String rname) throws RemoteException {
            return 0;
        }

        public int reanameRule(int pid, ADFRules rule, String newname) throws RemoteException {
            return 0;
        }

        /**
         * Returns a null list.
         */
        public List<ADFRules> getAllRules(int pid) throws RemoteException {
            return null;
        }

        public boolean deletRule(int pid, ADFRules rule) throws RemoteException {
            return false;
        }

        public void moveRule(int pid, int src, int dst) throws RemoteException {
        }

        public void updateRule(int pid, ADFRules rule) throws RemoteException {
        }

        /**
         * Returns null, the same value the remote path yields when the stub sends a presence flag
         * of 0.
         */
        public ADFCriteria queryCriteria(int pid) throws RemoteException {
            return null;
        }

        public int updateCriteria(int rid, ADFCriteria rule) throws RemoteException {
            return 0;
        }

        public ADFCriteriaSymbology queryCriteriaSymbology(String sname) throws RemoteException {
            return null;
        }

        public int updateCriteriaSymbology(int sid, ADFCriteriaSymbology sym) throws RemoteException {
            return 0;
        }

        public List<ADFOperateType> getAllOperateType(String pname) throws RemoteException {
            return null;
        }

        public void moveOperateeType(String pname, int src, int dst) throws RemoteException {
        }

        public int deleteOperate(ADFOperateType otype) throws RemoteException {
            return 0;
        }

        public int addOperateType(int pid, int otype) throws RemoteException {
            return 0;
        }

        public int updateOperateType(int oid, ADFOperateType otype) throws RemoteException {
            return 0;
        }

        public int getUdiDataType() throws RemoteException {
            return 0;
        }

        public void setUdiDataType(int type) throws RemoteException {
        }

        public boolean setCodeParam(String symbology, String type, String value) throws RemoteException {
            return false;
        }

        public String getCodeParam(String symbology, String type) throws RemoteException {
            return null;
        }

        /**
         * Returns false.
         */
        public boolean isRunning() throws RemoteException {
            return false;
        }

        /**
         * Returns null. This object has no binder, so it can only be used inside this process.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
