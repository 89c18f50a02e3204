/*
 * Checks that time_domain gives equal arrays over RMI and when called directly: a dynamic proxy
 * forwards each CDomainChangeRemote call to the CDomainChange method of the same name and
 * parameter types, and the proxy is exported on an anonymous port bound to the loopback address.
 */
package domainchange;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

public class CDomainChangeRemoteTest {
    @Test
    public void callThroughRmiOnLoopbackMatchesTheLocalCall() throws Exception {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        CDomainChange local = new CDomainChange();
        CDomainChangeRemote view = (CDomainChangeRemote) Proxy.newProxyInstance(
            CDomainChangeRemote.class.getClassLoader(), new Class<?>[] {CDomainChangeRemote.class},
            (proxy, method, args) -> CDomainChange.class.getMethod(method.getName(), method.getParameterTypes())
                .invoke(local, args));
        // No registry is used; the stub returned here is called directly, so each call goes
        // through RMI's sockets.
        CDomainChangeRemote remote = (CDomainChangeRemote) UnicastRemoteObject.exportObject(
            view, 0, null, port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress()));
        try {
            double[] x = {1, -3, 5, -7};
            assertArrayEquals(local.time_domain(3, x), remote.time_domain(3, x));
        } finally {
            UnicastRemoteObject.unexportObject(view, true);
            local.dispose();
        }
    }
}
