// AIDL declaration of the Parcelable com.quariza.sdk.bean.AppInfo (Java class) for the MeSdkService stand-in interfaces.
package com.quariza.sdk.bean;

parcelable AppInfo;
