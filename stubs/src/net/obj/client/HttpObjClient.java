/*
 * Stand-in for the maker's framework client of the same name: sends a transaction, Java-serialized
 * with the user id and password, to a server by HTTP POST and reads back the serialized result.
 */
package net.obj.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;

import net.obj.transaction.IAsyncResultListener;
import net.obj.transaction.TransactException;
import net.obj.transaction.Transaction;

public class HttpObjClient {

   private final String url;
   private final String uid;
   private final String pwd;

   public HttpObjClient(String url, String uid, String pwd) {
      this.url = url;
      this.uid = uid;
      this.pwd = pwd;
   }

   public String getUrl() {
      return url;
   }

   public Object execute(String url, Transaction t) throws TransactException {
      Object result;
      try {
         HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
         con.setRequestMethod("POST");
         con.setDoOutput(true);
         con.setRequestProperty("Content-Type", "application/octet-stream");
         try (ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream())) {
            out.writeObject(uid);
            out.writeObject(pwd);
            out.writeObject(t);
         }
         try (ObjectInputStream in = new ObjectInputStream(con.getInputStream())) {
            result = in.readObject();
         }
      } catch (IOException | ClassNotFoundException e) {
         throw new TransactException("call to " + url + " failed: " + e, e);
      }
      if (result instanceof TransactException) {
         throw (TransactException) result;
      }
      return result;
   }

   public void execute(String url, Transaction t, IAsyncResultListener l) throws TransactException {
      Object result = execute(url, t);
      try {
         if (result instanceof Collection) {
            for (Object o : (Collection<?>) result) {
               if (l.processResult((Serializable) o)) {
                  break;
               }
            }
         } else if (result != null) {
            l.processResult((Serializable) result);
         }
      } catch (IOException e) {
         throw new TransactException("result of " + url + " not processed: " + e, e);
      }
   }
}
