// Stand-in for the ads SDK's internal ad loader interface (not served): starts a load.
package e.c.b.b.f.a;

import android.os.RemoteException;

public interface zq {
    void Y(Object request) throws RemoteException;
}
