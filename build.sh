#!/bin/sh
# Packs the resources with aapt at R.java's ids, then tests under Robolectric.
set -e
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -DoutputDirectory=target/deps
mkdir -p target/ids/values target/test-classes
awk 'BEGIN{print "<resources>"} /class/{t=$5} /0x7f/{sub(";","");print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"} END{print "</resources>"}' \
  src/main/java/ru/ixtania/mobile/chuga5272/R.java > target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay \
  -I target/deps/android-all-*.jar -F target/resources.ap_
unzip -oq target/deps/monitor-*.aar classes.jar -d target/deps
unzip -oq target/deps/classes.jar -d target/test-classes
mvn test
