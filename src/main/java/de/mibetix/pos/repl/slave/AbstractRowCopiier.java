/*
 * Makes the satellite's rows for one key selection match the planet's. copy gets a filled reader
 * for each side from the subclass hooks. For each planet key it then sends the satellite an update
 * when the rows differ, or an insert when the key is missing there. Last, it sends a delete for
 * every satellite key the planet lacks. The constructor runs copy at once, so activity and both
 * load times are already set when construction returns.
 */
package de.mibetix.pos.repl.slave;

import java.util.LinkedHashMap;

import net.obj.client.HttpObjClient;
import net.obj.transaction.TReplicationDelete;
import net.obj.transaction.TReplicationInsert;
import net.obj.transaction.TReplicationUpdate;
import net.obj.transaction.TRow;
import net.obj.transaction.TransactException;

public abstract class AbstractRowCopiier {

   
   /**
    * Becomes true once any insert, update or delete executes without throwing. Nothing resets it,
    * so it stays true across repeated copy calls.
    */
   private boolean activity = false;
   
   private long loadPlanetDataTs;
   private long loadSatelliteDataTs;
   
   public AbstractRowCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      
      
      // This runs the abstract reader hooks before the subclass constructor body and field
      // initializers run, so overrides must not rely on subclass fields.
      this.copy(satellite, planet, keyValues);
      
      
      
   }


   public void copy(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
      
      long startTs = System.currentTimeMillis();
      AbstractRowReader planetReader = this.createPlanetReader(planet, keyValues);
      long endTs = System.currentTimeMillis();
      AbstractRowReader satelliteReader = this.createSatelliteReader(satellite, keyValues);
      long endSatTs = System.currentTimeMillis();
      
      // Each reader loads inside its constructor, so these two differences time the planet fetch
      // and the satellite fetch separately, in milliseconds.
      this.setLoadPlanetDataTs(endTs-startTs);
      this.setLoadSatelliteDataTs(endSatTs-endTs);
      
      for (String pKey : planetReader.getRows().keySet()) {
         TRow pRow = planetReader.getRows().get(pKey);
         TRow sRow = satelliteReader.getRows().get(pKey);
         
         // Update 
         if (sRow != null) {
            if (!this.isEqual(sRow, pRow)) {
               TReplicationUpdate tu = new TReplicationUpdate();
               tu.setOldRow(sRow);
               tu.setRow(pRow);
               try {
                  satellite.execute(satellite.getUrl(), tu);
                  activity = true;
               } catch (TransactException ex) {
                  ex.printStackTrace();
               }
            }
            
            // The key is removed whether or not the update succeeded, so the delete pass sees only
            // satellite keys with no planet row. For example, planet keys A and B against
            // satellite keys B and C give an insert of A, a comparison of B and a delete of C.
            satelliteReader.getRows().remove(pKey);
            
         }
         // Insert
         else {
            TReplicationInsert ti = new TReplicationInsert();
            ti.setRow(pRow);
            try {
               satellite.execute(satellite.getUrl(), ti);
               activity = true;
            } catch (TransactException ex) {
               ex.printStackTrace();
            }
         }
      }
      // Delete
      for (String sKey : satelliteReader.getRows().keySet()) {
         TRow sRow = satelliteReader.getRows().get(sKey);
         TReplicationDelete td = new TReplicationDelete();
         // The whole satellite row is passed as the key of the delete.
         td.setKey(sRow);
         try {
            satellite.execute(satellite.getUrl(), td);
            activity = true;
         } catch (TransactException ex) {
            ex.printStackTrace();
         }
      }
   }

   protected abstract boolean isEqual(TRow sRow, TRow pRow);

   protected abstract AbstractRowReader createPlanetReader(HttpObjClient planetClient, LinkedHashMap<String, Object> keyValues) throws TransactException;
   protected abstract AbstractRowReader createSatelliteReader(HttpObjClient satelliteClient, LinkedHashMap<String, Object> keyValues) throws TransactException;

   
   public boolean getActivity() {
      return this.activity;
   }


   public long getLoadPlanetDataTs() {
      return this.loadPlanetDataTs;
   }


   public void setLoadPlanetDataTs(long loadPlanetDataTs) {
      this.loadPlanetDataTs = loadPlanetDataTs;
   }


   public long getLoadSatelliteDataTs() {
      return this.loadSatelliteDataTs;
   }


   public void setLoadSatelliteDataTs(long loadSatelliteDataTs) {
      this.loadSatelliteDataTs = loadSatelliteDataTs;
   }

   


   
   
}
