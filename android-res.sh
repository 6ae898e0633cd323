#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# to target/aar-files/<groupId>.<artifactId>.aar.  Usage: android-res.sh <appPackage> [extraPkg1:extraPkg2...]
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path by unzipping it into target/classes
#  2. aapt (v1): compiles src/main/res + every AAR's res/ into one resources apk, writes R.java for the
#     app package and the extra packages, and a filtered R.java for every AAR with an R.txt (same ids)
#  3. writes com/android/tools/test_config.properties (read by Robolectric) into target/classes
set -euo pipefail
cd "$(dirname "$0")"
BASE=$(pwd)
T=$BASE/target
AAR=$T/aar
APP_PKG=$1
EXTRA=${2:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

# 0. unpack each AAR to target/aar/<groupId>.<artifactId>/ (steps 0 and 1 only when the AARs changed)
if [ ! -f "$AAR/.done" ] || [ -n "$(find "$T/aar-files" -newer "$AAR/.done")" ]; then
rm -rf "$AAR"
for f in "$T"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || [ $? -eq 11 ]
done

# 0b. AAR values were merged for aapt2; make them aapt(v1)-readable:
#     <id name="x"/> -> <item type="id" name="x"/>;  no format= on a re-declared android: attr
find "$AAR" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#     aapt2 allows a forward reference @id/x before @+id/x; aapt(v1) does not
find "$AAR" \( -path '*/res/layout*/*.xml' -o -path '*/res/menu*/*.xml' -o -path '*/res/xml*/*.xml' \) -print0 \
  | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 1. AAR classes -> target/classes (javac, kotlinc, surefire and exec:java all have it on the class path)
mkdir -p "$T/classes"
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do
  [ -f "$j" ] || continue
  unzip -qo "$j" -d "$T/classes"
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/META-INF/versions" "$T/classes/module-info.class"
touch "$AAR/.done"
fi

# 2. resources: the app's res/ first (it wins over the libraries), then every AAR's res/
res_args=(-S "$BASE/src/main/res")
for d in "$AAR"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
done
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
R_OUT=$T/generated-sources/r
rm -rf "$R_OUT"
mkdir -p "$R_OUT" "$T/android"
# full R (constant ids) for the app package and for the extra packages such as com.base.common
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FW" \
  -J "$R_OUT" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$T/android" \
  -F "$T/android/resources.apk"

# each AAR's own R (package from its manifest): only the symbols its R.txt lists, with the final ids
# from the app's R.txt -- what the Android Gradle plugin does; much smaller than aapt --extra-packages
n=0
for d in "$AAR"/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ "$pkg" = "$APP_PKG" ] && continue
  case ":$EXTRA:" in *":$pkg:"*) continue ;; esac
  out=$R_OUT/${pkg//.//}/R.java
  [ -f "$out" ] && continue   # two AARs with one package: the first R.txt wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$1 " " $2 " " $3] = v; next }
    { k = $1 " " $2 " " $3
      if (!(k in val) || (k in seen)) next
      seen[k] = 1; types[$2] = 1
      body[$2] = body[$2] "    public static final " ($1 == "int[]" ? "int[] " $3 " = new int[] " val[k] : "int " $3 " = " val[k]) ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in types) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$T/android/R.txt" "$d/R.txt" > "$out"
  n=$((n + 1))
done

# 3. Robolectric's build-system API file (absolute paths)
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.apk
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: $(ls "$AAR" | wc -l) AARs; R for $APP_PKG${EXTRA:+ and $EXTRA} (aapt) and $n AAR packages (R.txt)"
