// AIDL declaration of the Parcelable com.quariza.sdk.bean.WifiConfig (Java class) for the MeSdkService stand-in interfaces.
package com.quariza.sdk.bean;

parcelable WifiConfig;
