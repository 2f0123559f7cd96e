/*
 * Stand-in for the maker's replication engine base class, which no registry serves: holds the
 * key filter values and both servers' addresses, reads the table lists from
 * replication.properties and runs one replication pass after another.
 */
package net.jmu.repl.slave;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.obj.client.HttpObjClient;
import net.obj.logging.ILog;

public abstract class ReplicationEngine {

   /** A context ("slave" or "master") and, as its children, the tables it replicates in order. */
   public static class TableTree {

      private final String name;
      private final List<TableTree> children = new ArrayList<TableTree>();

      public TableTree(String name) {
         this.name = name;
      }

      public String getName() {
         return name;
      }

      public List<TableTree> getChildren() {
         return children;
      }
   }

   protected ILog log;

   private final LinkedHashMap<String, Object> keyFilterColumnValues;
   private final LinkedHashMap<String, Long> statistics = new LinkedHashMap<String, Long>();
   private String satelliteUrl, satelliteUid, satellitePwd;
   private String planetUrl, planetUid, planetPwd;
   private final Properties properties = new Properties();
   private final TableTree slave, master;

   public ReplicationEngine(Object cache, LinkedHashMap<String, Object> keyFilterColumnValues, ILog log) throws Exception {
      this.keyFilterColumnValues = keyFilterColumnValues;
      this.log = log;
      try (InputStream in = ReplicationEngine.class.getResourceAsStream("/replication.properties")) {
         properties.load(in);
      }
      slave = tableTree("slave", properties.getProperty("slave"));
      master = tableTree("master", properties.getProperty("master"));
   }

   protected abstract boolean replicateTable(String context, TableTree t, HttpObjClient satellite, HttpObjClient planet, boolean doMasterTable) throws Exception;

   protected abstract void setParameter(TableTree master, HttpObjClient satellite, HttpObjClient planet) throws Exception;

   public LinkedHashMap<String, Object> getKeyFilterColumnValues() {
      return keyFilterColumnValues;
   }

   public void setSatelliteUrl(String satelliteUrl) {
      this.satelliteUrl = satelliteUrl;
   }

   public void setSatelliteUid(String satelliteUid) {
      this.satelliteUid = satelliteUid;
   }

   public void setSatellitePwd(String satellitePwd) {
      this.satellitePwd = satellitePwd;
   }

   public void setPlanetUrl(String planetUrl) {
      this.planetUrl = planetUrl;
   }

   public void setPlanetUid(String planetUid) {
      this.planetUid = planetUid;
   }

   public void setPlanetPwd(String planetPwd) {
      this.planetPwd = planetPwd;
   }

   public String getPlanetUrl() {
      return planetUrl;
   }

   protected void addReplicationStatistics(String name, long ms) {
      statistics.merge(name, ms, Long::sum);
   }

   /** Connects to both servers, sets the parameters once, then replicates pass after pass. */
   public void start() throws Exception {
      HttpObjClient satellite = new HttpObjClient(satelliteUrl, satelliteUid, satellitePwd);
      HttpObjClient planet = new HttpObjClient(planetUrl, planetUid, planetPwd);
      setParameter(master, satellite, planet);
      long interval = Long.parseLong(properties.getProperty("interval").trim());
      while (true) {
         replicate(satellite, planet);
         Thread.sleep(interval * 1000);
      }
   }

   private static TableTree tableTree(String context, String tables) {
      TableTree tree = new TableTree(context);
      for (String table : tables.split(",")) {
         tree.getChildren().add(new TableTree(table.trim()));
      }
      return tree;
   }

   /** One pass: every slave table, then every master table; a failing table does not stop it. */
   public void replicate(HttpObjClient satellite, HttpObjClient planet) {
      boolean activity = false;
      for (TableTree tree : new TableTree[] { slave, master }) {
         for (TableTree table : tree.getChildren()) {
            try {
               activity |= replicateTable(tree.getName(), table, satellite, planet, true);
            } catch (Exception e) {
               log.log(tree.getName() + " " + table.getName(), e);
            }
         }
      }
      for (Map.Entry<String, Long> e : statistics.entrySet()) {
         log.log("statistics " + e.getKey() + " " + e.getValue() + " ms");
      }
      log.log("master tables activity: " + activity);
      statistics.clear();
   }
}
