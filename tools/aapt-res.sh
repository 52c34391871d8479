#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes, target/test-classes), and compiles the app and library resources with Debian's
# aapt into target/aapt/resources.ap_ plus an R for every library package. The app's own R is the
# hand-written src/main/java/com/garbelix/R.java, so none is made for com.garbelix.
set -euo pipefail; shopt -s nullglob
T=target; FW=/usr/share/android-framework-res/framework-res.apk
explode() { # $1 = dir of *.aar, $2 = class output dir
  local s=$T/stamps/$(basename "$2"); [ -d "$2" ] || rm -rf "$s"; mkdir -p "$s" "$2"
  for j in "$1"/*.jar; do
    [ "$s/${j##*/}" -nt "$j" ] || { (cd "$2" && jar xf "$OLDPWD/$j"); touch "$s/${j##*/}"; }
  done
  for aar in "$1"/*.aar; do
    d="${aar%.aar}"; n=$(basename "$d")
    if [ "$s/$n" -nt "$aar" ]; then continue; fi
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "../$n.aar")
    # framework-res.apk is API 29: drop resource dirs qualified for API 30+
    if [ -d "$d/res" ]; then find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +; fi
    # aapt v1 rejects <attr name="android:lStar"/> (API 31) and the aapt2-only <id name="x"/> shorthand
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' -e 's#<id name="\([^"]*\)"[ ]*/>#<item name="\1" type="id"/>#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && jar xf "$OLDPWD/$j"); fi
    done
    touch "$s/$n"
  done
}
explode $T/aars $T/classes
if [ -d $T/aars-test ]; then explode $T/aars-test $T/test-classes; fi
rm -rf $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
RES=(-S src/main/res); PKGS=()
for d in $T/aars/*/ $T/aars-test/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
PKGS=($(printf '%s\n' "${PKGS[@]}" | sort -u))
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt $T/aapt
extra=$(IFS=:; echo "${PKGS[*]:1}")
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets -I "$FW" \
  -F $T/aapt/resources.ap_ -m -J $T/generated-sources/aapt \
  --custom-package "${PKGS[0]}" --extra-packages "$extra"
echo "aapt: ${#RES[@]} -S args, R for ${#PKGS[@]} library packages"
