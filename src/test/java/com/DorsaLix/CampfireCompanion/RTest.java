/*
 * Generates R.java with aapt from the app's manifest and resources, then checks that each field of
 * every nested class of the compiled R appears in the matching generated class.
 */
package com.DorsaLix.CampfireCompanion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Test;

public class RTest {
  @Test
  public void everyIdNamesAResourceThatAaptBuilds() throws Exception {
    var out = Files.createTempDirectory("r");
    var aapt = new ProcessBuilder("aapt", "package", "-m", "-J", out.toString(),
        "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
        "-I", "/usr/share/android-framework-res/framework-res.apk").inheritIO().start();
    assertEquals(0, aapt.waitFor());
    var made = Files.readString(out.resolve("com/DorsaLix/CampfireCompanion/R.java"));
    for (Class<?> type : R.class.getClasses()) {
      int start = made.indexOf("class " + type.getSimpleName() + " {");
      // The block ends at the next closing brace, so each search stays within one nested class.
      String block = made.substring(start, made.indexOf("}", start));
      for (var field : type.getFields()) {
        // The leading space and trailing "=" stop a name from matching inside a longer one.
        assertTrue(field.getName(), block.contains(" " + field.getName() + "="));
      }
    }
  }
}
