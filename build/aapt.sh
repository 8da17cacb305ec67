#!/bin/bash
# Compiles src/main/res together with the res/ of every unpacked AAR with Debian's aapt (API 29),
# writes R.java for the app package and for every AAR package that has resources, and the
# binary resource package (resources.ap_) that Robolectric loads.
# Usage: aapt.sh <project basedir> <aar unpack dir> <R.java out dir> <apk out file>
set -euo pipefail
base=$1; aars=$2; gen=$3; apk=$4
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=()
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  # the old support library is there for its classes only (SmartRefreshLayout); its res repeats AndroidX's
  case "$(basename "$d")" in support-*|recyclerview-v7-*|interpolator-28*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  # a library needs its own R class if it has resources or references any (non-empty R.txt)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# packages of the project that import their own R class
pkgs+=(com.talmedex.base com.talmedex.core com.car.cartechpro cn.selranix.youshengpad2 cn.selranix.youshengpad2.module.dialog cn.selranix.youshengpad2.ui app.login.model com.customchad.library)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
# -S order = priority: app first, then the libraries (overlays)
aapt package -f --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  -m -J "$gen" --extra-packages "$extra" \
  -F "$apk"
echo "aapt: $(( ${#res_args[@]} / 2 )) library res dirs; R classes also for: ${extra//:/ }"
