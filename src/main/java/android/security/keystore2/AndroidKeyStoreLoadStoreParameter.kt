package android.security.keystore2

import java.security.KeyStore

class AndroidKeyStoreLoadStoreParameter(val uid: Int) : KeyStore.LoadStoreParameter {
    override fun getProtectionParameter(): KeyStore.ProtectionParameter? {
        return null
    }
}
