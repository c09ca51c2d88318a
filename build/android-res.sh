#!/usr/bin/env bash
# Android side of the Maven build (phase generate-sources):
#  0. the IM socket's protobuf classes (src/main/proto)
#  1. every AAR's classes into target/classes (test-scope AARs into target/test-classes)
#  2. every AAR's res/ copied and patched for aapt 1
#  3. pinned ids (public.xml from the id-holder classes and build/pins.txt)
#  4. aapt -> target/resources.apk, R.txt -> R classes (GenR), BuildConfig
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${R_PACKAGE:?}" "${BOOT_HOSTS:=localhost:8443}" "${SIGNATURE_SHA1:=}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
cd "$BASEDIR"
mkdir -p "$BUILD_DIR"

# 0. the IM socket's protobuf classes (package pb): src/main/proto -> target/generated-sources/proto (javalite)
PROTO_OUT="$BUILD_DIR/generated-sources/proto"
rm -rf "$PROTO_OUT"; mkdir -p "$PROTO_OUT"
if [ -d src/main/proto ]; then
  protoc -I src/main/proto --java_out=lite:"$PROTO_OUT" src/main/proto/*.proto
fi

# 1. AARs -> classes
LIST="$BUILD_DIR/aar-list.txt"
STAMP="$BUILD_DIR/aar-list.done"
AARS="$BUILD_DIR/aars.tsv"   # scope <TAB> path, in resolution order
grep -oE '[^ ]+:aar:[^ ]+\.aar' "$LIST" | awk -F: '{print $(NF-1) "\t" $NF}' > "$AARS"
if ! cmp -s "$LIST" "$STAMP"; then
  rm -rf "$BUILD_DIR/classes" "$BUILD_DIR/test-classes" "$BUILD_DIR/aar" "$BUILD_DIR/aar-res"
  mkdir -p "$BUILD_DIR/classes" "$BUILD_DIR/test-classes" "$BUILD_DIR/aar"
  while IFS=$'\t' read -r scope path; do
    name=$(basename "$path" .aar)
    group=$(dirname "$(dirname "$(dirname "$path")")" | sed "s#.*/repository/##; s#/#.#g")
    dir="$BUILD_DIR/aar/$group.$name"
    mkdir -p "$dir"; unzip -qo "$path" -d "$dir"
    out="$BUILD_DIR/classes"; [ "$scope" = test ] && out="$BUILD_DIR/test-classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      tmp=$(mktemp -d); unzip -qo "$jar" -d "$tmp"
      if [ -d "$tmp/META-INF" ]; then
        for m in "$tmp"/META-INF/*.kotlin_module; do if [ -f "$m" ]; then mv "$m" "$tmp/META-INF/${name}__$(basename "$m")"; fi; done
      fi
      cp -r "$tmp"/. "$out"/; rm -rf "$tmp"
    done
    rm -rf "$out/META-INF/MANIFEST.MF"
    # 2. resources, patched for aapt 1
    if [ -d "$dir/res" ] && [ "$scope" != test ]; then
      r="$BUILD_DIR/aar-res/$group.$name"; mkdir -p "$r"; cp -r "$dir/res"/. "$r"/
      for d in "$r"/*-v*; do
        [ -d "$d" ] || continue
        v=$(basename "$d" | { grep -oE -- '-v[0-9]+$|-v[0-9]+-' || true; } | tail -1 | tr -dc '0-9')
        if [ -n "$v" ] && [ "$v" -gt 29 ]; then rm -rf "$d"; fi
      done
      find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done < "$AARS"
  cp "$LIST" "$STAMP"
fi

# library packages with resources (for their R classes)
: > "$BUILD_DIR/aar-packages.txt"
while IFS=$'\t' read -r scope path; do
  [ "$scope" = test ] && continue
  name=$(basename "$path" .aar)
  group=$(dirname "$(dirname "$(dirname "$path")")" | sed "s#.*/repository/##; s#/#.#g")
  dir="$BUILD_DIR/aar/$group.$name"
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  echo "$pkg $dir/R.txt" >> "$BUILD_DIR/aar-packages.txt"
done < "$AARS"

# 3. app resources + pins
rm -rf "$BUILD_DIR/app-res"; mkdir -p "$BUILD_DIR/app-res/values"
if [ -d src/main/res ]; then cp -r src/main/res/. "$BUILD_DIR/app-res"/; fi
RES_ARGS=(-S "$BUILD_DIR/app-res")
while IFS=$'\t' read -r scope path; do
  [ "$scope" = test ] && continue
  name=$(basename "$path" .aar)
  group=$(dirname "$(dirname "$(dirname "$path")")" | sed "s#.*/repository/##; s#/#.#g")
  if [ -d "$BUILD_DIR/aar-res/$group.$name" ]; then RES_ARGS+=(-S "$BUILD_DIR/aar-res/$group.$name"); fi
done < "$AARS"
ASSETS=(); if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
AAPT=(aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK")

rm -rf "$BUILD_DIR/aapt"; mkdir -p "$BUILD_DIR/aapt/pass1" "$BUILD_DIR/aapt/java"
"${AAPT[@]}" "${RES_ARGS[@]}" -m -J "$BUILD_DIR/aapt/pass1" --output-text-symbols "$BUILD_DIR/aapt/pass1" >/dev/null
java build/GenPins.java build/pins.txt "$BUILD_DIR/aapt/pass1/R.txt" "$BUILD_DIR/app-res/values"
"${AAPT[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" -F "$BUILD_DIR/resources.apk" -m -J "$BUILD_DIR/aapt/java" --output-text-symbols "$BUILD_DIR/aapt" >/dev/null

# the backend stand-in's TLS certificate for localhost, and a trust store for the app's JVM
TLS="$BUILD_DIR/tls"
if [ ! -f "$TLS/truststore.p12" ]; then
  mkdir -p "$TLS"
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
    -ext SAN=dns:localhost,ip:127.0.0.1 -storetype PKCS12 -keystore "$TLS/server.p12" -storepass changeit -keypass changeit >/dev/null
  keytool -exportcert -alias backend -keystore "$TLS/server.p12" -storepass changeit -file "$TLS/backend.crt" >/dev/null
  keytool -importcert -noprompt -alias backend -file "$TLS/backend.crt" -storetype PKCS12 -keystore "$TLS/truststore.p12" -storepass changeit >/dev/null
fi

# 4. R and BuildConfig sources
GEN="$BUILD_DIR/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
java build/GenR.java "$BUILD_DIR/aapt/R.txt" "$GEN" "$R_PACKAGE" "$BUILD_DIR/aar-packages.txt"
mkdir -p "$GEN/${R_PACKAGE//.//}"
hosts=$(echo "$BOOT_HOSTS" | sed 's/[^,][^,]*/"&"/g')
cat > "$GEN/${R_PACKAGE//.//}/BuildConfig.java" <<JAVA
package $R_PACKAGE;

/** Written by build/android-res.sh. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "$R_PACKAGE";
    public static final boolean DEBUG = true;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** SHA-1 of the certificate the app must be signed with (Maven property app.signatureSha1). */
    public static final String SIGNATURE_SHA1 = "$SIGNATURE_SHA1";
    /** Hosts the app boots from (Maven property app.bootHosts). */
    public static final String[] bootHosts = { $hosts };
}
JAVA
