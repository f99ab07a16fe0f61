#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aar dependencies that target/aar holds, puts their
# classes into target/classes, and makes R and the resource package target/app.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aars target/libres
mkdir -p target/aars target/libres target/classes target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aars/$name
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../../aar/$name.aar")
  if [ -f "$dir/classes.jar" ]; then
    (cd target/classes && jar xf "../aars/$name/classes.jar")
  fi
  if [ -d "$dir/res" ]; then
    # aapt v1 refuses <id name=…/>, a format on android: attributes and forward @id/ references.
    cp -r "$dir/res" "target/libres/$name"
    find "target/libres/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "target/libres/$name")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/app.ap_ --extra-packages "$extra"
# aapt's -A refuses non-ASCII file names, and one page name holds an en dash.
jar uf0M target/app.ap_ -C src/main assets
