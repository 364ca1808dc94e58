package app.shared

import app.crypto.base64.Base64Decryptor

class SharedStore{
    companion object{
       val factory = lazy { SharedStore() }

       init {
           Base64Decryptor.decodeBase64(byteArrayOf(),91)
       }
    }
}
