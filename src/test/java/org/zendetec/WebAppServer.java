/*
 * Starts an embedded Jetty server that serves the web app directory at the root context for tests,
 * and reports its base URL. The caller starts it, reads url() to build request URLs, and calls
 * stop afterwards.
 */
package org.zendetec;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Runs the web app, src/main/webapp with its real WEB-INF/web.xml, in an embedded Jetty inside
 * the test JVM, on the classes of the test class path.
 */
public class WebAppServer {

  /** The web app's directory, relative to the project's root. */
  public static final String WEBAPP = "src/main/webapp";

  private final Server server;

  private WebAppServer(Server _server) {
    server = _server;
  }

  /** Starts the web app at the root context on the given port, or on a free port for 0. */
  public static WebAppServer start(int _port) throws Exception {
    // Binding to localhost only keeps the server off other interfaces. Port 0 lets the system
    // choose a free port.
    Server server = new Server(new InetSocketAddress("localhost", _port));
    WebAppContext context = new WebAppContext(WEBAPP, "/");
    // Classes are looked up in the test class path before the web app's own. The web app therefore
    // shares static state, such as the cached ZendeTec settings, with the test code.
    context.setParentLoaderPriority(true);
    server.setHandler(context);
    server.start();
    return new WebAppServer(server);
  }

  /** The web app's base URL, without a trailing slash. */
  public String url() {
    // Reads the port the first connector actually bound. This is the only way to learn the chosen
    // port when start was given 0.
    return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
  }

  public void stop() throws Exception {
    server.stop();
  }

}
