#!/bin/bash
# android-prepare.sh BASEDIR BUILD_DIR JAVA_HOME AAPT FRAMEWORK_RES R_EXCLUDE_REGEX
# Runs in generate-sources: unpack AARs, put their classes on the class path (target/classes, target/test-classes),
# link resources with aapt v1 into target/app-resources.ap_, generate library R classes.
set -euo pipefail
BASEDIR=$1 T=$2 JHOME=$3 AAPT=$4 FW=$5 REXCL=$6 ONLY=${7:-}
cd "$BASEDIR"
xtract() { # archive destdir [entries...]
  local a=$1 d=$2; shift 2; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -q -o "$a" "$@" -d "$d" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  else (cd "$d" && "$JHOME/bin/jar" xf "$a" "$@" && rm -f module-info.class META-INF/MANIFEST.MF); fi
}
# 0. sources: src/main/java less the files listed in src/build/excludes.txt -> target/src-main; public ids from R.java
rm -rf "$T/src-main"; mkdir -p "$T"; cp -r src/main/java "$T/src-main"
{ grep -v '^#' src/build/excludes.txt || true; } | while read -r f; do [ -n "$f" ] && rm -rf "$T/src-main/$f"; done
if [ -n "$ONLY" ]; then  # keep only the listed folders (and the R classes)
  python3 -c 'import os,sys
keep=tuple(sys.argv[2].split(","))
for d,_,fs in os.walk(sys.argv[1]):
  for f in fs:
    p=os.path.relpath(os.path.join(d,f),sys.argv[1])
    if f!="R.java" and not p.startswith(keep): os.remove(os.path.join(d,f))' "$T/src-main" "$ONLY"
fi
# 1. unpack AARs (only when changed)
for kind in aar test-aar; do
  [ -d "$T/$kind-files" ] || continue
  out=$T/classes; [ $kind = test-aar ] && out=$T/test-classes
  for f in "$T/$kind-files"/*.aar; do
    d=$T/${kind}s/$(basename "$f" .aar)
    [ -f "$d/.stamp" ] && [ "$d/.stamp" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "$f" 2>/dev/null || "$JHOME/bin/jar" xf "$f")
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec perl -pi "$BASEDIR/src/build/sanitize-res.pl" {} +
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && xtract "$j" "$out"; done
    touch "$d/.stamp"
  done
done
python3 src/build/gen-public.py "$BASEDIR" "$T/aars"
# 2. stub 'android' package with framework attrs newer than API 29 (android:lStar, ...)
"$AAPT" package -x -f -M src/build/android-stub/AndroidManifest.xml -S src/build/android-stub/res -F "$T/android-stub.apk"
# 3. link: app res first (highest priority), then every AAR's res; assets if any
args=(-S src/main/res); for r in "$T"/aars/*/res; do [ -d "$r" ] && args+=(-S "$r"); done
rm -rf "$T/aapt-r"; mkdir -p "$T/aapt-r" "$T/generated-sources/aapt"
"$AAPT" package -f -m --auto-add-overlay --non-constant-id --min-sdk-version 23 --target-sdk-version 35 \
  -M src/main/AndroidManifest.xml -I "$FW" -I "$T/android-stub.apk" "${args[@]}" \
  -J "$T/aapt-r" --output-text-symbols "$T/aapt-r" -F "$T/app-resources.ap_" > "$T/aapt.log" 2>&1 \
  || { grep -v 'ResourceType W' "$T/aapt.log" >&2; exit 1; }
grep -v 'ResourceType W' "$T/aapt.log" || true
# assets are zipped in afterwards, stored, as the Android Gradle plugin packs them: aapt v1 refuses non-ASCII names
[ -d src/main/assets ] && python3 -c 'import os,sys,zipfile
with zipfile.ZipFile(sys.argv[2],"a") as z:
  for d,_,fs in os.walk(sys.argv[1]):
    for f in fs: p=os.path.join(d,f); z.write(p,"assets/"+os.path.relpath(p,sys.argv[1]))' src/main/assets "$T/app-resources.ap_"
# 4. library R classes (ids of this build), none for the hand-kept packages
rm -rf "$T/generated-sources/aapt"
perl src/build/gen-lib-r.pl "$T/aapt-r/R.txt" "$T/generated-sources/aapt" "$REXCL" "$T"/aars/*
