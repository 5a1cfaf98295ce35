#!/bin/bash
# Unpacks the AARs, puts their classes on the class path, makes R and the resource package with
# Debian's aapt, and copies the sources that are in the build (all but the pom's exclusion list).
set -e
T=${T:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/aapt-r

if [ ! -s $T/framework-attrs.txt ]; then
  aapt dump resources $FW | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > $T/framework-attrs.txt
fi

# the AARs Maven resolved (build-classpath lists them), each unpacked once to target/aars/<group>.<artifact>-<version>
aars=$(tr ':' '\n' < $T/classpath.txt | grep '\.aar$' | sort)
dirs=()
for aar in $aars; do
  rel=${aar#*/repository/}; group=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
  name=$group.$(basename "$aar" .aar); dir=$T/aars/$name; dirs+=("$dir")
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -d "$dir/res" ] && python3 build/patchres.py "$dir/res" $T/framework-attrs.txt
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF'; done
    touch "$dir"
  fi
done

RES=${RES:-src/main/res}
res_args=(-S $RES)
for dir in "${dirs[@]}"; do [ -d "$dir/res" ] && res_args+=(-S "$dir/res"); done
rm -f $T/resources.ap_
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -J $T/aapt-r --output-text-symbols $T -F $T/resources.ap_ 2>&1 | grep -v "warning: string\|nothing matches overlay\|^ *(" || true
[ -f $T/resources.ap_ ] || exit 1
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
cp -r $T/aapt-r/. $T/generated-sources/r/
python3 build/rgen.py $T/R.txt $T/generated-sources/r src/main/java "${dirs[@]}"

# sources in the build: src/main/java less the exclusion list given by the pom
rm -rf $T/src-main && cp -r src/main/java $T/src-main && cp -r stubs/android/. $T/src-main/
for f in $BUILD_EXCLUDES; do rm -f "$T/src-main/$f"; done
