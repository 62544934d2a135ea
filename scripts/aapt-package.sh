#!/usr/bin/env bash
# Compiles the app's res/ together with the res/ of every unpacked AAR using Debian's aapt (v1):
#  - R.java for the app package and (via --extra-packages) for every library package that has resources
#  - a resource APK (resources.arsc + compiled XML + assets) that Robolectric loads in binary resource mode
# Usage: aapt-package.sh <basedir> <unpacked-aar-dir> <gen-java-dir> <out-apk> [framework-res.apk]
# (paths must not contain spaces)
set -euo pipefail
BASEDIR=$1; AARS=$2; GEN=$3; APK=$4
FW=${5:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: run scripts/install-android-tools.sh" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: run scripts/install-android-tools.sh" >&2; exit 1; }

# --- normalize the AARs' resources (compiled by aapt2 upstream) into what aapt1 accepts ----------------
# sed_files <grep-ERE> <sed-expr> <dirs...>: edit in place only the files that match
sed_files() { local re=$1 expr=$2; shift 2; grep -rlE "$re" "$@" 2>/dev/null | xargs -r sed -i -E "$expr" || true; }
# 1. -v30+ qualified resources may reference framework resources absent from the API-29 framework-res.apk
#    (material >= 1.6 values-v31: @android:color/system_neutral1_1000 ...): drop those folders
find "$AARS"/*/res -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -print0 \
  | xargs -0 -r rm -rf
VALUES=$(find "$AARS"/*/res -mindepth 1 -maxdepth 1 -type d -name 'values*' 2>/dev/null || true)
OTHER=$(find "$AARS"/*/res -mindepth 1 -maxdepth 1 -type d ! -name 'values*' 2>/dev/null || true)
if [ -n "$VALUES" ]; then
  # 2. short <id name="x"/> form (savedstate >= 1.1, lifecycle >= 2.3): aapt1 "Found tag id where item is expected"
  sed_files '<id name=' 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' $VALUES
  # 3. <attr format=".." name="android:x"/> inside declare-styleable (constraintlayout 2.x):
  #    aapt1 "Attribute "android:translationX" has already been defined"
  sed_files '<attr format="[^"]*" name="android:' 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' $VALUES
  # 4. fraction in <dimen> (material >= 1.6 m3_fab_corner_size 30%): aapt1 "Fraction types not allowed"
  sed_files '<dimen name="[^"]*">[^<]*%</dimen>' 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' $VALUES
  # 5. android:lStar (API 31) in androidx.core >= 1.7 ColorStateListItem: aapt1 "unable to find attribute android:lStar";
  #    drop it from the styleable; R.styleable.ColorStateListItem_android_lStar is aliased after aapt ran (see end)
  sed_files '<attr name="android:lStar"' '/<attr name="android:lStar"[[:space:]]*\/>/d' $VALUES
  # 6. <macro name="m">?attr/x</macro> (material >= 1.7): aapt1 "Found tag macro where item is expected";
  #    inline every @macro/m reference (what aapt2 does) and drop the macro definitions
  MACROS=$(dirname "$AARS")/macros.sed
  grep -rhoE '<macro name="[^"]*">[^<]*</macro>' $VALUES 2>/dev/null \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' | sort -u > "$MACROS" || true
  if [ -s "$MACROS" ]; then
    grep -rlE '@macro/' "$AARS"/*/res 2>/dev/null | xargs -r sed -i -E -f "$MACROS" || true
    sed_files '<macro name=' '/<macro name="[^"]*">[^<]*<\/macro>/d' $VALUES
  fi
fi
if [ -n "$OTHER" ]; then
  # 7. forward references "@id/x" to an id declared later (material layouts): aapt1 "No resource found"; use "@+id/x"
  sed_files '"@id/' 's#"@id/#"@+id/#g' $OTHER
fi

# --- aapt package -------------------------------------------------------------------------------------
res_args=(-S "$BASEDIR/src/main/res")      # first -S wins on conflicts; libraries follow in name order
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    # library package = <manifest package="..."> of the AAR; its R class gets the merged ids
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$APK")"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  "${res_args[@]}"
  "${asset_args[@]}"
  -I "$FW"
  -J "$GEN"
  --extra-packages "$extra"
  -F "$APK")
printf '%q ' "${cmd[@]}" > "$(dirname "$APK")/aapt-command.txt"   # for the record
"${cmd[@]}" || { echo "aapt failed; command in $(dirname "$APK")/aapt-command.txt" >&2; exit 1; }
# the project ships its own R for some library packages (src/main/java/androidx/fragment/R.java ...): no generated twin
(cd "$BASEDIR/src/main/java" && find . -name R.java) | while read -r r; do rm -f "$GEN/$r"; done
# 5 (cont.). androidx.core reads R.styleable.ColorStateListItem_android_lStar: alias it to ColorStateListItem_lStar
grep -rl 'ColorStateListItem_lStar' "$GEN" --include=R.java 2>/dev/null | xargs -r grep -L 'ColorStateListItem_android_lStar' \
  | xargs -r sed -i -E 's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' || true
