/*
 * Runs the engine's start on its own thread against a planet with one PointsOfSale row and one
 * Businessunit row. It then checks that the key filter took location 4 from the POS row, and
 * market 3 and pricelist 7 from the business unit row.
 */
package de.mibetix.pos.repl.slave;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EngineStartTest extends ReplicationTestBase {

   @Test
   public void startSetsTheKeyFilterValuesFromThePlanetsRows() throws Exception {
      load(planet, "PointsOfSale tenant_no=2 pos_cd=P1 location_no=4",
         "Businessunit tenant_no=2 company_no=1 department_no=1 businessunit_no=2 market_no=3 sales_pricelist_id=7");
      Thread runner = new Thread(() -> {
         try {
            engine.start();
         } catch (Exception e) {
            // interrupted between two passes
         }
      });
      runner.start();
      // Polls at most 100 times, 100 ms apart, before stopping the thread.
      for (int i = 0; i < 100 && !engine.getKeyFilterColumnValues().containsKey("sales_pricelist_id"); i++) {
         Thread.sleep(100);
      }
      runner.interrupt();
      runner.join(10000);
      assertEquals(4, engine.getKeyFilterColumnValues().get("location_no"));
      assertEquals(3, engine.getKeyFilterColumnValues().get("market_no"));
      assertEquals(7, engine.getKeyFilterColumnValues().get("sales_pricelist_id"));
   }
}
