package de.mibetix.pos.repl.slave;

import de.mibetix.pos.cache.PosCache;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import net.obj.client.HttpObjClient;
import net.obj.logging.ILog;
import net.obj.server.ObjServer;
import net.obj.server.ObjStore;
import net.obj.transaction.TRow;

import org.junit.After;
import org.junit.Before;

/**
 * Runs a satellite and a planet stand-in server on free ports and an engine between them with
 * the key filter values of main: tenant 2, POS P1, company 1, department 1, business unit 2.
 */
public abstract class ReplicationTestBase {

   protected final ObjStore satellite = new ObjStore("satellite");
   protected final ObjStore planet = new ObjStore("planet");
   protected final List<String> logged = new ArrayList<String>();
   protected HttpObjClient satelliteClient, planetClient;
   protected PosReplicationEngine engine;
   private ObjServer satelliteServer, planetServer;

   @Before
   public void startServers() throws Exception {
      // Port 0 asks for a free port; the clients are built after start, so getPort can report it.
      satelliteServer = new ObjServer(satellite, 0, "/d2p2/servlet");
      planetServer = new ObjServer(planet, 0, "/pp2/servlet");
      satelliteServer.start();
      planetServer.start();
      // The client path must match the server's servlet path.
      satelliteClient = new HttpObjClient(url(satelliteServer, "/d2p2/servlet"), "agent", "pwd");
      planetClient = new HttpObjClient(url(planetServer, "/pp2/servlet"), "agent", "pwd");
      // These are the values the tests' rows and expected keys rely on, such as 2|P1|1.
      LinkedHashMap<String, Object> keys = new LinkedHashMap<String, Object>();
      keys.put("tenant_no", 2);
      keys.put("pos_cd", "P1");
      keys.put("company_no", 1);
      keys.put("department_no", 1);
      keys.put("businessunit_no", 2);
      engine = new PosReplicationEngine(new PosCache(), keys, new ILog() {
         public void log(String message) {
            logged.add(message);
         }

         public void log(String message, Throwable t) {
            // Message and throwable are joined by one space; MasterTableTest matches the logged
            // line on that form.
            logged.add(message + " " + t);
         }
      });
      engine.setSatelliteUrl(satelliteClient.getUrl());
      engine.setPlanetUrl(planetClient.getUrl());
   }

   @After
   public void stopServers() {
      satelliteServer.stop();
      planetServer.stop();
   }

   protected static String url(ObjServer server, String path) {
      return "http://localhost:" + server.getPort() + path;
   }

   /** Loads rows in the data-file format, one row a string. */
   protected static void load(ObjStore store, String... rows) throws Exception {
      File file = File.createTempFile("rows", ".txt");
      // Temp files stay until the JVM exits.
      file.deleteOnExit();
      Files.write(file.toPath(), Arrays.asList(rows));
      store.load(file);
   }

   /** One replication pass of the engine. */
   protected void pass() {
      engine.replicate(satelliteClient, planetClient);
   }

   /** The keys of the store's rows of one class, in store order. */
   protected static List<String> keys(ObjStore store, Class<?> cls) {
      List<String> keys = new ArrayList<String>();
      for (TRow row : store.rows(cls)) {
         keys.add(row.getKey());
      }
      return keys;
   }
}
