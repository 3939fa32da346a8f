#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into target/aar-files: its classes onto target/classes,
# its resources beside; then aapt builds R for the app and every AAR package, and target/resources.ap_.
set -euo pipefail
T=target
unjar() { unzip -qo "$1" -x 'META-INF/*' -d "$T/aar-classes" || [ $? -eq 11 ]; } # 11: no META-INF to skip
mkdir -p "$T/aars" "$T/aar-classes" "$T/classes" "$T/generated-sources/r"
res=(-S src/main/res) assets=(-A src/main/assets) pkgs=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unjar "$dir/classes.jar"; fi
    for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then unjar "$j"; fi; done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
cp -r "$T/aar-classes/." "$T/classes/"
# stand-in packages (stubs/) whose R the code reads get the app's ids too
pkgs+=(com.facebook com.hkmui.ccdesign co.hkm.soltag com.hkm.slider com.camerasurfacegr com.nguyenhoanglam.imagepicker com.zaldetec.asia.lib.connectpattern)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | tr '\n' ':' | sed 's/^://;s/:$//')
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk
