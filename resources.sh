#!/bin/sh
# Unpacks the AARs (classes into target/classes) and links all resources with aapt into R and target/app.ap_.
set -e
cd target
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -f $d/res/values/values.xml ] || sed -i 's/<id name=/<item type="id" name=/g' $d/res/values/values.xml
  [ ! -d $d/res ] || S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
javac -d classes $(find r -name R.java)
