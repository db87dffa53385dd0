// Stand-in for the vendor platform SDK's android.device.InitListener: told when a *ManagerEx is bound.
package android.device;

public interface InitListener {

    enum STATUS { SUCCESS }

    void onState(STATUS status);
}
