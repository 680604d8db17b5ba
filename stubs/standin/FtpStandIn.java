// Stand-in for the app's FTP server (photo uploads by PublicAsyncUpload): Apache FtpServer on 127.0.0.1,
// with the user and password that PublicAsyncUpload gives, its home the folder the HTTP stand-in
// serves under http://www.images.example/UploadFiles/. Points the app at it through the ftp.host and
// ftp.port system properties that PublicAsyncUpload reads.
package standin;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpStandIn {

    private static FtpServer server;

    /** Starts the server once on a free port and returns it. */
    public static synchronized int start() throws Exception {
        if (server != null) return Integer.parseInt(System.getProperty("ftp.port"));
        Backend.start();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        data.setPassiveExternalAddress("127.0.0.1");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("YOUR_FTP_USERNAME");
        user.setPassword("YOUR_FTP_PASSWORD");
        user.setHomeDirectory(Backend.uploads.getAbsolutePath());
        List<Authority> rights = new ArrayList<>();
        rights.add(new WritePermission());
        user.setAuthorities(rights);
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
        System.setProperty("ftp.host", "127.0.0.1");
        System.setProperty("ftp.port", String.valueOf(port));
        return port;
    }
}
