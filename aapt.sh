set -e
t=target; mkdir -p $t/classes $t/generated-sources/r $t/aar
res=(); pk=()
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename $a .aar); mkdir -p $d; (cd $d && unzip -qo ../../../$a)
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  [ -d $d/res ] && grep -rlZ "<id name=" $d/res | xargs -0r sed -i "s/<id name=\([^/]*\)\/>/<item type=\"id\" name=\1\/>/g"
  # aapt 1 wants ids declared before use: let library layouts declare the ids they point at
  [ -d $d/res ] && find $d/res -path '*/layout*/*.xml' -print0 | xargs -0r sed -i 's/"@id\//"@+id\//g'
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then res+=(-S $d/res); fi
  pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $t/res.ap_
