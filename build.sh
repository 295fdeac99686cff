set -e
T=target L=target/lib C=target/package/capacitor/src/main
rm -rf $T; mkdir -p $T/z $T/c/com/android/tools
npm pack -s --pack-destination $T @capacitor/android@6.2.1; tar xzf $T/*.tgz -C $T
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$L/[artifact]-[revision].[ext]"
P=com.getcapacitor.android
for a in $L/*.aar; do d=${a%.aar}; unzip -qd $d $a; mv $d/classes.jar $d.jar
[ -d $d/res ] && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); done
for r in src/main/res $C/res $L/*/res; do aapt2 compile --dir $r -o $T/z/$((i += 1)).zip; done
awk '/class/{t=$5} / int /{n=$4; if(t=="style")gsub(/_/,".",n); printf "xyz.zaldadex.app:%s/%s = 0x%x\n",t,n,$6}' src/main/java/xyz/zaldadex/app/R.java > $T/ids
aapt2 link -o $T/app.apk -I $L/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $C/assets --java $T/gen --extra-packages $P --stable-ids $T/ids $T/z/*.zip
rm $T/gen/xyz/zaldadex/app/R.java
echo android_resource_apk=$T/app.apk > $T/c/com/android/tools/test_config.properties
javac -d $T/c -cp "$L/*" $(find src/*/java $C/java $T/gen -name '*.java')
java -cp "$T/c:src/test/resources:$L/*" org.junit.runner.JUnitCore xyz.zaldadex.app.MainActivityTest
