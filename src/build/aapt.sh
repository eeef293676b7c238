#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aars
# (classes into target/classes) and target/test-aars (into target/test-classes), then makes R and
# the resource package that Robolectric loads with Debian's aapt.
set -e
res=""; packages=""
mkdir -p target/unpacked target/generated-sources/r
for dir in aars test-aars; do
  out=target/classes; [ $dir = test-aars ] && out=target/test-classes
  mkdir -p $out
  for aar in target/$dir/*.aar; do
    [ -e "$aar" ] || continue
    x=target/unpacked/$(basename "$aar" .aar)
    rm -rf "$x"; unzip -qo "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $out
    if [ $dir = aars ] && [ -d "$x/res" ]; then
      # aapt v1 reads ids only as <item type="id">
      find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res="$res -S $x/res"
      packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml")"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J target/generated-sources/r -F target/app-resources.ap_
