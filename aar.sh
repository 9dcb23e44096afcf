# Unpacks the AARs that copy-dependencies put in target/aar and makes R classes, app.ap_ and Robolectric's test_config.properties with one aapt run.
set -e
T=$PWD/target S= P=
mkdir -p $T/aars $T/gen $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=$T/aars/$(basename $a .aar)
  rm -rf $d && unzip -q $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $T/classes
  [ ! -d $d/res ] || { find $d/res -name '*.xml' -exec sed -i -e '/lStar/d' -e 's/<id /<item type="id" /g' {} +; S="$S -S $d/res"; }
  [ ! -s $d/R.txt ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J $T/gen --extra-packages ${P#:} -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/gen -name '*.java')
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $T/app.ap_ $PWD/src/main/AndroidManifest.xml > $T/test-classes/com/android/tools/test_config.properties
