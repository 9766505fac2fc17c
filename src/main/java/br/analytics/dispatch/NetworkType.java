package br.analytics.dispatch;

//Enum dos tipos de conexão possíveis
enum NetworkType
{
    /**
     * HitSender compares these with ==, so declaration order carries no meaning.
     */
    WIFI, MOBILE, OFFLINE
}
