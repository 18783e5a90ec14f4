#!/usr/bin/env bash
# Compile Android resources (app + every unpacked aar) with Debian's aapt v1.
# The app manifest is used as it is: aar manifests are not merged, so it declares what it needs
# from them (Picasso's PicassoProvider).
# Produces:
#   <target>/generated-sources/r/**/R.java   (app package + every library package)
#   <target>/resources.ap_                    (binary resources apk for Robolectric)
#   <target>/merged-assets/                   (app + aar assets)
#   <target>/test-classes/com/android/tools/test_config.properties
# Also unzips every aar copied by maven-dependency-plugin:
#   <target>/aar-files/*.aar       -> <target>/aars/<name>/
#   <target>/test-aar-files/*.aar  -> <target>/test-aars/<name>/
#   <target>/arch-compat/dl/*.aar  -> <target>/arch-compat/aar/<name>/
# Usage: aapt-package.sh <basedir> <targetdir> <aapt> <framework-res.apk> <jar-tool>
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
TARGET=$2
AAPT=${3:-aapt}
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
JAR=${5:-jar}

mkdir -p "$TARGET"
TARGET=$(cd "$TARGET" && pwd)
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
AARS="$TARGET/aars"
GEN="$TARGET/generated-sources/r"
APK="$TARGET/resources.ap_"
ASSETS="$TARGET/merged-assets"
CFG_DIR="$TARGET/test-classes/com/android/tools"

for f in "$AAPT" "$FRAMEWORK" "$MANIFEST"; do
  [ -e "$f" ] || { echo "aapt-package: missing $f (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
done

# unzip each aar into its own directory (jar xf works on any zip; no unzip binary needed)
explode() { # <dir with *.aar> <dest root>
  local src=$1 dst=$2 f name
  rm -rf "$dst"; mkdir -p "$dst"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    mkdir -p "$dst/$name"
    (cd "$dst/$name" && "$JAR" xf "$f")
  done
}
explode "$TARGET/aar-files" "$AARS"
explode "$TARGET/test-aar-files" "$TARGET/test-aars"
explode "$TARGET/arch-compat/dl" "$TARGET/arch-compat/aar"

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="\(.*\)"/\1/')

res_args=(-S "$APP_RES")
extra_pkgs=()
rm -rf "$ASSETS" && mkdir -p "$ASSETS"
[ -d "$BASEDIR/src/main/assets" ] && cp -R "$BASEDIR/src/main/assets/." "$ASSETS/"

if [ -d "$AARS" ]; then
  # sorted for a reproducible order; app res stays first (= highest priority)
  while IFS= read -r aar; do
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      res_args+=(-S "$aar/res")
    fi
    if [ -f "$aar/AndroidManifest.xml" ]; then
      p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
      if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then extra_pkgs+=("$p"); fi
    fi
    if [ -d "$aar/assets" ]; then cp -Rn "$aar/assets/." "$ASSETS/"; fi
  done < <(find "$AARS" -mindepth 1 -maxdepth 1 -type d | sort)
fi

extra=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN"
rm -f "$APK"

cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST"
     -I "$FRAMEWORK"
     "${res_args[@]}"
     -A "$ASSETS"
     -J "$GEN"
     -F "$APK")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")

"${cmd[@]}"

mkdir -p "$CFG_DIR"
cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_merged_assets=$ASSETS
android_custom_package=$app_pkg
EOF
