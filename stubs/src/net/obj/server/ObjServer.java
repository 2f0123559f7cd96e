/*
 * Stand-in for the satellite and planet servers, which cannot be had: serves one ObjStore over
 * HTTP on 127.0.0.1. Each request carries a serialized user id, password and transaction; the
 * transaction runs against the store, one at a time, and the answer is its result or the
 * TransactException it threw. It checks no password.
 */
package net.obj.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.obj.transaction.TransactException;
import net.obj.transaction.Transaction;

public class ObjServer {

   static {
      // Small answers go out at once instead of waiting for the client's delayed ACK.
      System.setProperty("sun.net.httpserver.nodelay", "true");
   }

   private final ObjStore store;
   private final HttpServer server;

   public ObjServer(ObjStore store, int port, String contextPath) throws IOException {
      this.store = store;
      this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext(contextPath, this::handle);
   }

   public void start() {
      server.start();
   }

   public void stop() {
      server.stop(0);
   }

   public int getPort() {
      return server.getAddress().getPort();
   }

   private void handle(HttpExchange exchange) throws IOException {
      Object result;
      try (ObjectInputStream in = new ObjectInputStream(exchange.getRequestBody())) {
         in.readObject();
         in.readObject();
         Transaction t = (Transaction) in.readObject();
         synchronized (store) {
            result = t.execute(store);
         }
      } catch (TransactException e) {
         result = e;
      } catch (Exception e) {
         result = new TransactException(e.toString());
      }
      byte[] answer;
      try {
         answer = serialize(result);
      } catch (IOException e) {
         answer = serialize(new TransactException("result not sent: " + e));
      }
      exchange.sendResponseHeaders(200, answer.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(answer);
      }
   }

   private static byte[] serialize(Object o) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         out.writeObject(o);
      }
      return bytes.toByteArray();
   }

   /** Arguments: server name, port, context path, data file. */
   public static void main(String[] args) throws Exception {
      ObjStore store = new ObjStore(args[0]);
      store.load(new File(args[3]));
      new ObjServer(store, Integer.parseInt(args[1]), args[2]).start();
      System.out.println(args[0] + ": serving http://localhost:" + args[1] + args[2]);
   }
}
