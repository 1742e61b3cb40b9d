#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar, puts
# their classes into target/classes, links the app's resources with theirs through Debian's aapt
# (target/app.apk, read by Robolectric) and compiles the R classes into target/classes.
set -e
cd "$(dirname "$0")/target"
rm -rf aars r && mkdir -p aars r classes
res=() pkgs=
for aar in aar/*.aar; do
    dir=aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes
    [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
    pkgs+=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2):
done
# Forms newer than Debian's aapt reads
find aars -path '*/res/values*/*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' -e 's/(name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/format="[^"]*" (name="android:)/\1/g' {} +
find aars -path '*/res/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages "${pkgs%:}"
javac -nowarn -d classes $(find r -name R.java)
