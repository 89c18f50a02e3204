// Example of the domainchange library: calls the four MATLAB functions through CDomainChange, then
// serves that instance over RMI on loopback as a CDomainChangeRemote and calls it as a client would.
// Run after the build: java -cp target/classes example/Example.java

import domainchange.CDomainChange;
import domainchange.CDomainChangeRemote;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

public class Example {
    public static void main(String[] args) throws Exception {
        double[] x = {1, 2, 0, -1, 1, 2, 0, -1};
        CDomainChange local = new CDomainChange();
        // The first argument of each call is how many outputs to return; fft_domain gives eight.
        System.out.println("fft_domain(x, 8):  " + Arrays.deepToString(local.fft_domain(8, x, 8)));
        System.out.println("time_domain(x):    " + Arrays.deepToString(local.time_domain(3, x)));
        System.out.println("to_adjust(x):      " + Arrays.deepToString(local.to_adjust(2, x)));
        System.out.println("to_integral(x, 8): " + Arrays.deepToString(local.to_integral(1, x, 8)));

        // The registry, the remote object and the address in its stub stay on loopback.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // Binding to the loopback address keeps these ports off other network interfaces.
        RMIServerSocketFactory loopback = port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        int port;
        // Port 0 picks a free port; its number goes to the registry after this socket closes.
        try (ServerSocket free = loopback.createServerSocket(0)) {
            port = free.getLocalPort();
        }
        Registry registry = LocateRegistry.createRegistry(port, null, loopback);
        // Forwards each remote call to the CDomainChange method with the same name and parameter
        // types.
        CDomainChangeRemote view = (CDomainChangeRemote) Proxy.newProxyInstance(
            CDomainChangeRemote.class.getClassLoader(), new Class<?>[] {CDomainChangeRemote.class},
            (proxy, method, a) -> CDomainChange.class.getMethod(method.getName(), method.getParameterTypes())
                .invoke(local, a));
        registry.rebind("domainchange", UnicastRemoteObject.exportObject(view, 0, null, loopback));

        CDomainChangeRemote remote =
            (CDomainChangeRemote) LocateRegistry.getRegistry("127.0.0.1", port).lookup("domainchange");
        System.out.println("remote time_domain(x): " + Arrays.deepToString(remote.time_domain(3, x)));

        // Unexporting both lets the JVM exit once main returns; true forces it even while calls
        // are running.
        UnicastRemoteObject.unexportObject(view, true);
        UnicastRemoteObject.unexportObject(registry, true);
        CDomainChange.disposeAllInstances();
    }
}
