// Stand-in for the vendor MeSdkService file manager (com.quariza.sdk.IFileManager):
// only the members com.quariza.sdk.FileManager calls.
package com.quariza.sdk;

interface IFileManager {
    void download(String downloadUrl, String savePath, String fileName);
    boolean writeNodeValue(String path, String value);
    String readNodeValue(String path, String defaultValue);
}
