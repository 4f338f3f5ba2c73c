#!/usr/bin/env bash
# Android resource step for a plain-Maven build (no Gradle, no Android SDK).
# Needs: bash, unzip, and Debian's packages "aapt" and "android-framework-res".
#
#   android-res.sh explode AAR_FILES_DIR EXPLODED_DIR
#       Unzip every *.aar in AAR_FILES_DIR into EXPLODED_DIR/<file name without .aar>/
#       (plexus-archiver, hence maven-dependency-plugin:unpack*, has no 'aar' unarchiver).
#
#   android-res.sh aapt MANIFEST APP_RES_DIR EXPLODED_AAR_DIR GEN_DIR APK_OUT [ASSETS_DIR]
#       Run Debian's aapt against Debian's framework-res.apk to produce
#         - R.java for the app package and for the AAR packages (--extra-packages)
#         - a binary resources apk (.ap_) that Robolectric loads (android_resource_apk).
#       Env: AAPT (default aapt), FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk),
#            R_FOR_ALL_AARS=1 to generate an R class for every AAR package, not only those whose
#            classes use their own R.
set -euo pipefail

explode() {
  local src=$1 dest=$2 aar name
  mkdir -p "$dest"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    # skip when already exploded from the same file
    if [ -f "$dest/$name/.exploded" ] && [ "$dest/$name/.exploded" -nt "$aar" ]; then continue; fi
    rm -rf "${dest:?}/$name"
    unzip -q -o "$aar" -d "$dest/$name"
    touch "$dest/$name/.exploded"
  done
}

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# true when classes.jar refers to <pkg>/R or <pkg>/R$... (grep -c reads all input: no SIGPIPE under pipefail)
uses_own_r() { unzip -p "$1" '*.class' 2>/dev/null | grep -a -c -E "${2//./\/}/R(\\\$|;)" >/dev/null; }

run_aapt() {
  local MANIFEST=$1 APP_RES=$2 AAR_DIR=$3 GEN_DIR=$4 APK_OUT=$5 ASSETS=${6:-}
  local AAPT=${AAPT:-aapt}
  local FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
  command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
  [ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

  local APP_PKG; APP_PKG=$(pkg_of "$MANIFEST")

  # App res first: with aapt the left-most -S wins when a resource is defined twice.
  local res_args=(-S "$APP_RES") extra=() d p
  for d in "$AAR_DIR"/*/; do
    d=${d%/}
    # androidx 1.0.0 AARs (needed at run time by utilcode, flexbox, immersionbar) redefine the
    # support 28 attributes in another format: their classes go on the class path, their res not
    case "$(basename "$d")" in androidx.*) continue ;; esac
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
    [ -f "$d/AndroidManifest.xml" ] || continue
    p=$(pkg_of "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
    if [ "${R_FOR_ALL_AARS:-0}" = 1 ] || [ ! -f "$d/classes.jar" ] || uses_own_r "$d/classes.jar" "$p"; then
      extra+=("$p")
    fi
  done
  local extra_csv=""
  if [ ${#extra[@]} -gt 0 ]; then extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -); fi

  local asset_args=()
  if [ -n "$ASSETS" ] && [ -d "$ASSETS" ]; then asset_args=(-A "$ASSETS"); fi

  rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR" "$(dirname "$APK_OUT")"; rm -f "$APK_OUT"
  set -x
  "$AAPT" package -f -m --auto-add-overlay \
    -M "$MANIFEST" \
    -I "$FRAMEWORK_RES" \
    "${res_args[@]}" "${asset_args[@]}" \
    ${extra_csv:+--extra-packages "$extra_csv"} \
    -J "$GEN_DIR" \
    -F "$APK_OUT"
}

cmd=${1:-}; shift || true
case "$cmd" in
  explode) explode "$@" ;;
  aapt)    run_aapt "$@" ;;
  *) echo "usage: $0 explode SRC DEST | aapt MANIFEST RES AARS GEN APK [ASSETS]" >&2; exit 2 ;;
esac
